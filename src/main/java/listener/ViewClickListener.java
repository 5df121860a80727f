/*
 * Opens a home web page on click through ImageClickListener.openWebPage: index 0 opens the plan
 * route, and every other index, not just 1, opens the task route.
 */
package listener;

import android.view.View;

import com.gallatro.sleep.ui.home.HomeFragment;

/**
 * Home entries 0 plan and 1 tasks, both web pages.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public ViewClickListener(HomeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ImageClickListener.openWebPage(fragment, index == 0 ? "plan" : "task");
    }
}
