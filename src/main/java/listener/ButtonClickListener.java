/*
 * Click handler for the two home buttons, chosen by index. 0 opens ReportListActivity. Any other
 * index builds a NavClickListener for the hosting MainActivity and forwards the click, so it acts
 * like the centre button.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.home.HomeFragment;

import app.callback.NavClickListener;

/**
 * Home buttons 0 records (the report list) and 1 monitor, which does what the centre button does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public ButtonClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            fragment.startActivity(new Intent(fragment.getActivity(), ReportListActivity.class));
        } else {
            // The cast needs the fragment to be hosted by MainActivity.
            new NavClickListener((MainActivity) fragment.requireActivity()).onClick(v);
        }
    }
}
