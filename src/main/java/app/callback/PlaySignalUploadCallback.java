package app.callback;

import com.gallatro.sleep.ui.PlayActivity;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

/**
 * Runs after the training update succeeds. The response body is not read.
 */
public class PlaySignalUploadCallback extends ApiCallback {

    public final PlayActivity activity;

    public PlaySignalUploadCallback(PlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        okhttp3.ResponseBody response2 = (okhttp3.ResponseBody) response;
        PlayActivity a = activity;
        int DEFAULT_VALUE = PlayActivity.DEFAULT_VALUE;
        Objects.requireNonNull(a);
        // Builds the payload {signal: {six series, energy: {ten band series}}}. The series lists
        // are passed by reference, not copied.
        HashMap<String, Object> uploadData = new HashMap<>();
        HashMap signal = new HashMap<>();
        HashMap energy = new HashMap<>();
        signal.put("mindfulness", a.mindfulnessList);
        signal.put("focus", a.focusList);
        signal.put("fatigue", a.fatigueList);
        signal.put("stress", a.stressList);
        signal.put("emotion", a.emotionList);
        signal.put("relaxation", a.relaxationList);
        energy.put("alphaRelative", a.alphaRelativeList);
        energy.put("betaRelative", a.betaRelativeList);
        energy.put("thetaRelative", a.thetaRelativeList);
        energy.put("deltaRelative", a.deltaRelativeList);
        energy.put("gammaRelative", a.gammaRelativeList);
        energy.put("alphaAbsolute", a.alphaAbsoluteList);
        energy.put("betaAbsolute", a.betaAbsoluteList);
        energy.put("thetaAbsolute", a.thetaAbsoluteList);
        energy.put("deltaAbsolute", a.deltaAbsoluteList);
        energy.put("gammaAbsolute", a.gammaAbsoluteList);
        signal.put("energy", energy);
        uploadData.put("signal", signal);
        // The upload is tied to the EEG id, not the training id. The loading dialog stays open
        // until PlayReportNavCallback runs.
        a.uploadCall = a.appComponent.uploadEegSignal(a.training.getEegId(), uploadData);
        a.uploadCall.enqueue(new PlayReportNavCallback(a));
    }

    @Override
    public void onError(String errorMessage) {
        // onError ends the chain, so the dialog is closed here.
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
