/*
 * Writes the total training time from a statistics response into the profile view, or shows the
 * error message as a toast.
 */
package app.mine.actions;

import com.gallatro.sleep.entity.TrainingStatistics;
import com.gallatro.sleep.ui.mine.MineFragment;

import app.util.TimeFormatter;
import network.ApiCallback;
import toast.ToastUtils;

/**
 * The total training time on the profile.
 */
public final class TrainingStatsCallback extends ApiCallback<TrainingStatistics> {
    public final MineFragment fragment;

    public TrainingStatsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TrainingStatistics statistics) {
        // Dividing by 3,600,000 treats the total as milliseconds and gives hours as a float;
        // 5,400,000 becomes 1.5 before formatting.
        fragment.binding.textView1.setText(TimeFormatter.formatDuration(statistics.getTotalDuration() / 3600000f));
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(fragment.requireContext(), message);
    }
}
