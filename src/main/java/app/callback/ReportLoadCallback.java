/*
 * Fills the sleep report screen from a training data response and retries once after the first
 * failed load. On success it dismisses the loading dialog, writes the creation and fall-asleep
 * times, turns the fall-asleep duration into minutes for a text and a seek bar, and draws up to
 * three EEG series with a trend tip for each. It shares the activity's initialLoad flag and call
 * field with the retry path.
 */
package app.callback;

import app.util.LoadingDialogHelper;
import app.util.TimeFormatter;
import com.gallatro.sleep.R;
import com.gallatro.sleep.databinding.ActivitySleepReportBinding;
import com.gallatro.sleep.entity.TrainingData;
import com.gallatro.sleep.ui.SleepReportActivity;
import network.ApiCallback;
import toast.ToastUtils;

import java.util.List;

/**
 * Handles the getTrainingData response for one report. Success fills the report screen. A failure
 * of the first load retries the same reportId once; a failure after that shows the error.
 */
public class ReportLoadCallback extends ApiCallback{
    public final SleepReportActivity activity;
    public final String reportId;

    public ReportLoadCallback(SleepReportActivity activity, String reportId) {
        this.activity = activity;
        this.reportId = reportId;
    }
    @Override
    public void onSuccess(Object data) {
        TrainingData trainingData = (TrainingData) data;
        LoadingDialogHelper.dismissDialog();
        ActivitySleepReportBinding binding = activity.binding;
        binding.textSix.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getCreatedAt()));
        binding.textFour.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getFallAsleepTime()));
        // fall-asleep duration in minutes
        long minutes = Math.round(trainingData.getFallAsleepDuration() * 1.0 / 60000.0);
        binding.textTwo.setText(String.valueOf(minutes));
        int progress = (int) minutes;
        // Below 30 minutes uses the fast drawable and below 60 the normal one, with progress equal
        // to the minutes; 60 or more uses the long drawable and pins progress at 100, so 45 shows
        // 45 and 75 shows 100.
        if (minutes < 30L) {
            binding.seekBar.setProgressDrawable(activity.getDrawable(R.drawable.progress_fast));
        } else if (minutes < 60L) {
            binding.seekBar.setProgressDrawable(activity.getDrawable(R.drawable.progress_normal));
        } else {
            progress = 100;
            binding.seekBar.setProgressDrawable(activity.getDrawable(R.drawable.progress_long));
        }
        binding.seekBar.setProgress(progress);
        TrainingData.Eeg eeg = trainingData.getEeg();
        // Each series is drawn only when present, so a missing list leaves its chart and tip
        // unchanged.
        if (eeg != null && eeg.getSignal() != null) {
            List<Float> focus = eeg.getSignal().getFocus();
            List<Float> emotion = eeg.getSignal().getEmotion();
            List<Float> relaxation = eeg.getSignal().getRelaxation();
            String[] focusTexts = activity.getResources().getStringArray(R.array.focus_tips);
            String[] relaxationTexts = activity.getResources().getStringArray(R.array.activity_tips);
            String[] emotionTexts = activity.getResources().getStringArray(R.array.emotion_tips);
            if (focus != null) {
                activity.drawChart(binding.chartThree, "#FD9364", focus);
                // A trend of zero or more picks the first tip and a negative trend picks the
                // second, so each tip array needs at least two entries.
                binding.textFive.setText(activity.computeTrend(focus) >= 0.0 ? focusTexts[0] : focusTexts[1]);
            }
            if (relaxation != null) {
                activity.drawChart(binding.chartOne, "#369FFA", relaxation);
                binding.textOne
                        .setText(activity.computeTrend(relaxation) >= 0.0 ? relaxationTexts[0] : relaxationTexts[1]);
            }
            if (emotion != null) {
                activity.drawChart(binding.chartTwo, "#28B87A", emotion);
                binding.textThree.setText(activity.computeTrend(emotion) >= 0.0 ? emotionTexts[0] : emotionTexts[1]);
            }
        }
        // Cleared on success, or by the one retry.
        activity.initialLoad = false; // 标记初始加载完成
    }

    @Override
    public void onError(String errorMessage) {
        // The first failure queues one new request with a new callback.
        if (activity.initialLoad) {
            activity.initialLoad = false;
            LoadingDialogHelper.showDialog(activity);
            activity.call = activity.appComponent.getTrainingData(reportId);
            // The new call replaces activity.call and gets a fresh callback with the same
            // reportId.
            activity.call.enqueue(new ReportLoadCallback(activity, reportId));
        } else {
            LoadingDialogHelper.dismissDialog();
            ToastUtils.show(activity.getApplicationContext(), errorMessage);
        }
    }
}
