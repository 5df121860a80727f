/*
 * Routes UI callbacks to one of three screens: a constructor stores the screen as target along
 * with a kind code, and each callback casts target back to the screen type it serves. A bottom
 * navigation selection switches the main screen's visible fragment. A list item click changes the
 * music screen's selected tab and refilters its list.
 */
package app.callback;

import android.view.MenuItem;

import bluetooth.BleManager;

import com.gallatro.sleep.R;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.music.MusicFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import listener.AdapterListener;

import java.util.Objects;

public final class ListenerAdapter implements BottomNavigationView.OnNavigationItemSelectedListener, BleManager.ScanHost, AdapterListener {
    // Selects which target and callback this instance serves; set by each constructor.
    public final int kind;
    /**
     * Held as Object so one field can hold any of the three screens. Each callback casts it, so an
     * instance must be built with the screen type that callback expects, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ListenerAdapter(MainActivity target) {
        kind = 0;
        this.target = target;
    }

    public ListenerAdapter(ScanActivity target) {
        kind = 1;
        this.target = target;
    }

    public ListenerAdapter(MusicFragment target) {
        kind = 2;
        this.target = target;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        Objects.requireNonNull(activity);
        int itemId = item.getItemId();
        // Each known menu id shows its fragment and returns true so the bar marks that item as
        // selected; any other id returns false.
        if (itemId == R.id.navigation_home) {
            activity.showFragment(activity.homeFragment);
            return true;
        }
        if (itemId == R.id.navigation_mine) {
            activity.showFragment(activity.mineFragment);
            return true;
        }
        if (itemId == R.id.navigation_music) {
            activity.showFragment(activity.musicFragment);
            return true;
        }
        if (itemId == R.id.navigation_science) {
            activity.showFragment(activity.scienceFragment);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int position) {
        MusicFragment fragment = (MusicFragment) target;
        // Tapping the tab that is already selected does nothing. Otherwise the index is stored
        // before filtering, so the fragment's state matches the list it shows.
        if (fragment.selectedTabIndex != position) {
            fragment.selectedTabIndex = position;
            fragment.filterMusicByTab(position);
        }
    }

}
