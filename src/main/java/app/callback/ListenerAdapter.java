package app.callback;

import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import bluetooth.BluetoothLeService2;

import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.music.MusicFragment;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import adapter.AdapterListener;

import java.util.Objects;

/**
 * One adapter serves several unrelated listener interfaces. Each callback casts target to the type
 * its constructor stored, so call a callback only on an instance built for it. Any other kind
 * makes the cast throw ClassCastException.
 */
public final class ListenerAdapter implements BottomNavigationView.OnNavigationItemSelectedListener, BluetoothLeService2.ScanHost, AdapterListener, t2.o_2.a_2, t2.o_2.b_2, u2.e_2.b_2.a_2 {
    // Selects which target and callback this instance serves; set by each constructor.
    public final int kind;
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

    public ListenerAdapter(MediaMetadata target) {
        kind = 3;
        this.target = target;
    }

    public ListenerAdapter(Player target) {
        kind = 4;
        this.target = target;
    }

    public ListenerAdapter(com.google.android.exoplayer2.trackselection.f_2 target) {
        kind = 5;
        this.target = target;
    }

    public ListenerAdapter(u2.e_2 target) {
        kind = 6;
        this.target = target;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int DEFAULT_VALUE = MainActivity.defaultValue;
        Objects.requireNonNull(activity);
        int itemId = item.getItemId();
        if (itemId == 2131362285) {
            activity.showFragment(activity.homeFragment);
            return true;
        }
        if (itemId == 2131362286) {
            activity.showFragment(activity.scienceFragment);
            return true;
        }
        if (itemId == 2131362287) {
            activity.showFragment(activity.musicFragment);
            return true;
        }
        if (itemId == 2131362288) {
            activity.showFragment(activity.mineFragment);
            return true;
        }
        // Returning false for an unknown id tells BottomNavigationView not to show that item as
        // selected.
        return false;
    }

    @Override
    public void b(Object listener, t2.k_2 flags) {
        Player player = (Player) target;
        Player.c_2 aListener = (Player.c_2) listener;
        int DEFAULT_VALUE = com.google.android.exoplayer2.k_2.H;
        aListener.C(player, new Player.d_2(flags));
    }

    @Override
    public void onItemClick(int position) {
        MusicFragment fragment = (MusicFragment) target;
        if (fragment.selectedTabIndex != position) {
            fragment.selectedTabIndex = position;
            fragment.filterMusicByTab(position);
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 3: {
                MediaMetadata metadata = (MediaMetadata) target;
                int DEFAULT_VALUE = com.google.android.exoplayer2.k_2.H;
                ((Player.c_2) listener).x(metadata);
                break;
            }
            default: {
                com.google.android.exoplayer2.trackselection.f_2 selection = (com.google.android.exoplayer2.trackselection.f_2) target;
                int DEFAULT_VALUE = com.google.android.exoplayer2.k_2.H;
                ((Player.c_2) listener).Z(selection);
                break;
            }
        }
    }

    /**
     * Only valid on an instance built with a u2.e_2 (kind 6). At 60 Hz, k = 1,000,000,000 / 60 =
     * 16,666,666 ns and l = 16,666,666 * 80 / 100 = 13,333,332.
     */
    public void a(Display display) {
        u2.e_2 helper = (u2.e_2) target;
        Objects.requireNonNull(helper);
        if (display != null) {
            helper.k = (long) (1_000_000_000d / display.getRefreshRate());
            helper.l = (helper.k * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }
}
