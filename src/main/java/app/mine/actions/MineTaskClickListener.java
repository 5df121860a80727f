/*
 * Turns a tapped row index into a page key and hands it to the fragment's openWebPage.
 */
package app.mine.actions;

import android.view.View;

import com.gallatro.sleep.ui.mine.MineFragment;

/**
 * Mine rows 0 tasks, 1 evaluation report, 2 mind report: web pages.
 */
public final class MineTaskClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final int index;

    public MineTaskClickListener(MineFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index besides 0 and 1 gives "mind_report", so index 7 opens that page.
        fragment.openWebPage(index == 0 ? "task" : index == 1 ? "evaluation_report" : "mind_report");
    }
}
