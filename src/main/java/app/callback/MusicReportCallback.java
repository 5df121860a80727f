package app.callback;

import com.gallatro.sleep.R;
import com.gallatro.sleep.entity.TrainingData;
import com.gallatro.sleep.ui.MusicReportActivity;

import toast.ToastUtils;

import java.util.List;

import app.util.LoadingDialogHelper;
import app.util.TimeFormatter;
import network.ApiCallback;

/**
 * Fills the music report screen after the training record loads.
 */
public class MusicReportCallback extends ApiCallback {

    public final MusicReportActivity activity;

    public MusicReportCallback(MusicReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        TrainingData trainingData = (TrainingData) response;
        // The loading dialog is closed first, so it closes even if filling the views throws.
        LoadingDialogHelper.dismissDialog();

        MusicReportActivity a = activity;
        int DEFAULT_VALUE = MusicReportActivity.DEFAULT_VALUE;
        a.binding.summarizeText2.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getCreatedAt()));
        a.binding.thirdText2.setText(TimeFormatter.formatHourMinuteSecond(trainingData.getUpdatedAt()));
        TrainingData.Eeg eeg = trainingData.getEeg();
        // With no EEG block, only the two timestamps are filled. When eeg is present, getSignal()
        // must not be null.
        if (eeg != null) {
            List<Float> list1 = eeg.getSignal().getFocus();
            List<Float> list2 = eeg.getSignal().getEmotion();
            List<Float> list3 = eeg.getSignal().getRelaxation();
            // Focus goes to thirdChart, relaxation to firstChart and emotion to secondChart. The
            // order of the calls does not match the order of the lists.
            a.drawLineChart(a.binding.pieChart, "#FD9364", list1);
            a.drawLineChart(a.binding.barChart, "#369FFA", list3);
            a.drawLineChart(a.binding.lineChart, "#28B87A", list2);
            String[] stringArray = a.getResources().getStringArray(R.array.focus_tips);
            String[] stringArray2 = a.getResources().getStringArray(R.array.activity_tips);
            String[] stringArray3 = a.getResources().getStringArray(R.array.emotion_tips);
            // Each label shows element 0 when computeAlgorithmK of its own series is zero or more,
            // and element 1 otherwise.
            a.binding.nextText.setText(a.computeAlgorithmK(list1) >= 0.0 ? stringArray[0] : stringArray[1]);
            a.binding.firstLabel.setText(a.computeAlgorithmK(list3) >= 0.0 ? stringArray2[0] : stringArray2[1]);
            a.binding.secondText.setText(a.computeAlgorithmK(list2) >= 0.0 ? stringArray3[0] : stringArray3[1]);
        }
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
