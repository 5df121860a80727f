/*
 * Fills the music report screen when its training data arrives. It dismisses the loading dialog
 * and writes the created and updated times. When the data holds EEG results, it also draws three
 * series and picks a tip for each. On error it dismisses the dialog and shows the message as a
 * toast.
 */
package app.callback;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.TrainingData;
import com.gallatro.sleep.ui.MusicReportActivity;

import toast.ToastUtils;

import java.util.List;

import app.util.LoadingDialogHelper;
import app.util.TimeFormatter;
import network.ApiCallback;

public class MusicReportCallback extends ApiCallback {

    public final MusicReportActivity activity;

    public MusicReportCallback(MusicReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a TrainingData; any other type throws ClassCastException before the
        // dialog is dismissed.
        TrainingData trainingData = (TrainingData) response;
        LoadingDialogHelper.dismissDialog();

        activity.binding.summarizeText2.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getCreatedAt()));
        activity.binding.thirdText2.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getUpdatedAt()));
        TrainingData.Eeg eeg = trainingData.getEeg();
        // Without EEG data only the two time labels change; the charts and tip labels keep
        // whatever they showed before.
        if (eeg != null) {
            List<Float> focus = eeg.getSignal().getFocus();
            List<Float> emotion = eeg.getSignal().getEmotion();
            List<Float> relaxation = eeg.getSignal().getRelaxation();
            activity.drawLineChart(activity.binding.pieChart, "#FD9364", focus);
            activity.drawLineChart(activity.binding.barChart, "#369FFA", relaxation);
            activity.drawLineChart(activity.binding.lineChart, "#28B87A", emotion);
            // Each tip array needs at least two entries, since the labels below read elements 0
            // and 1.
            String[] focusTexts = activity.getResources().getStringArray(R.array.focus_tips);
            String[] relaxationTexts = activity.getResources().getStringArray(R.array.activity_tips);
            String[] emotionTexts = activity.getResources().getStringArray(R.array.emotion_tips);
            // Each label shows element 0 when computeAlgorithmK of its own series is zero or more,
            // and element 1 otherwise.
            activity.binding.nextText.setText(activity.computeAlgorithmK(focus) >= 0.0 ? focusTexts[0] : focusTexts[1]);
            activity.binding.firstLabel.setText(activity.computeAlgorithmK(relaxation) >= 0.0 ? relaxationTexts[0] : relaxationTexts[1]);
            activity.binding.secondText.setText(activity.computeAlgorithmK(emotion) >= 0.0 ? emotionTexts[0] : emotionTexts[1]);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A failure also closes the dialog, so it does not stay open over the screen.
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
