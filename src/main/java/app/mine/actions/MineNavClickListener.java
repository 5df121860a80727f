/*
 * Opens a screen when a profile row is tapped: the row index picks an activity class, and the
 * fragment starts it with its host activity as the Intent context.
 */
package app.mine.actions;

import android.content.Intent;
import android.view.View;

import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.FeedbackActivity;
import com.gallatro.sleep.ui.ReportListActivity;
import com.gallatro.sleep.ui.mine.MineFragment;

/**
 * Mine rows 0 reports, 1 feedback, 2 about.
 */
public final class MineNavClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int index;

    public MineNavClickListener(MineFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index other than 0 or 1 falls through to AboutActivity, so 5 or -1 also opens the
        // about screen.
        Class<?> screen = index == 0 ? ReportListActivity.class : index == 1 ? FeedbackActivity.class : AboutActivity.class;
        fragment.startActivity(new Intent(fragment.getActivity(), screen));
    }
}
