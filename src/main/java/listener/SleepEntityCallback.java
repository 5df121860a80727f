/*
 * Fills the home fragment's diary box from a sleep summary reply. With no report the box is hidden
 * and nothing else is read. Otherwise it is shown and filled with three formatted durations, the
 * efficiency text, the energy score, the wake-up feeling text and its icon loaded by Glide. Errors
 * become a toast.
 */
package listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.gallatro.sleep.databinding.FragmentHomeBinding;
import com.gallatro.sleep.entity.SleepEntity;
import com.gallatro.sleep.ui.home.HomeFragment;

import app.util.TimeFormatter;
import network.ApiCallback;
import toast.ToastUtils;

/**
 * Last night's sleep summary into the home diary box, shown only when a report exists.
 */
public final class SleepEntityCallback extends ApiCallback<SleepEntity> {
    public final HomeFragment fragment;

    public SleepEntityCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(SleepEntity entity) {
        FragmentHomeBinding binding = fragment.binding;
        // Returning early keeps getSleepReport from being read when no report exists.
        if (!entity.isReportExists()) {
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }
        SleepEntity.SleepReport report = entity.getSleepReport();
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Field names do not match contents: actionText gets time on bed, durationText time before
        // sleep, statusText sleep time.
        binding.actionText.setText(TimeFormatter.formatDuration(report.getOnBedDuration()));
        binding.durationText.setText(TimeFormatter.formatDuration(report.getBeforeSleepDuration()));
        binding.statusText.setText(TimeFormatter.formatDuration(report.getSleepDuration()));
        binding.infoText.setText(report.getSleepEfficiencyStr());
        // String.valueOf is required, since setText with an int would be treated as a string
        // resource id.
        binding.messageText.setText(String.valueOf(report.getEnergyScore()));
        binding.timeText.setText(report.getMorningWakeUpFeel());
        // Glide is bound to the fragment, so the load follows the fragment's lifecycle.
        Glide.with(fragment).load(report.getMorningWakeUpFeelIcon()).into(binding.imageCenter);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(fragment.requireContext(), message);
    }
}
