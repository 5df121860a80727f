/*
 * When the step before it succeeds, packs the play screen's recorded EEG lists into a nested map
 * and uploads them for the training's EEG id. The result goes to PlayReportNavCallback, which
 * opens the report. A failure closes the loading dialog and shows the error.
 */
package app.callback;

import com.gallatro.sleep.ui.PlayActivity;

import toast.ToastUtils;

import java.util.HashMap;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

public class PlaySignalUploadCallback extends ApiCallback {

    public final PlayActivity activity;

    public PlaySignalUploadCallback(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // In the payload, signal holds six named series plus an energy map of ten band series,
        // five relative and five absolute. HashMap.put stores the activity's lists by reference.
        HashMap<String, Object> uploadData = new HashMap<>();
        HashMap signal = new HashMap<>();
        HashMap energy = new HashMap<>();
        signal.put("mindfulness", activity.mindfulnessList);
        signal.put("focus", activity.focusList);
        signal.put("fatigue", activity.fatigueList);
        signal.put("stress", activity.stressList);
        signal.put("emotion", activity.emotionList);
        signal.put("relaxation", activity.relaxationList);
        energy.put("alphaRelative", activity.alphaRelativeList);
        energy.put("betaRelative", activity.betaRelativeList);
        energy.put("thetaRelative", activity.thetaRelativeList);
        energy.put("deltaRelative", activity.deltaRelativeList);
        energy.put("gammaRelative", activity.gammaRelativeList);
        energy.put("alphaAbsolute", activity.alphaAbsoluteList);
        energy.put("betaAbsolute", activity.betaAbsoluteList);
        energy.put("thetaAbsolute", activity.thetaAbsoluteList);
        energy.put("deltaAbsolute", activity.deltaAbsoluteList);
        energy.put("gammaAbsolute", activity.gammaAbsoluteList);
        signal.put("energy", energy);
        uploadData.put("signal", signal);
        // The call is kept in the activity's uploadCall field. The loading dialog is not closed on
        // this path; PlayReportNavCallback closes it once the upload returns.
        activity.uploadCall = activity.appComponent.uploadEegSignal(activity.training.getEegId(), uploadData);
        activity.uploadCall.enqueue(new PlayReportNavCallback(activity));
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
