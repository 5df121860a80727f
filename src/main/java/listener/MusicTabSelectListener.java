/*
 * Banner click handler that ignores the banner's data and position and selects the music item in
 * MainActivity's bottom navigation.
 */
package listener;

import com.gallatro.sleep.R;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.home.HomeFragment;
import com.youth.banner.listener.OnBannerListener;

/**
 * A tap on a home banner selects the Music tab.
 */
public final class MusicTabSelectListener implements OnBannerListener {
    public final HomeFragment fragment;

    public MusicTabSelectListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        ((MainActivity) fragment.requireActivity()).binding.bottomNavigationView.setSelectedItemId(R.id.navigation_music);
    }
}
