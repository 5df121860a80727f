package app.callback;

import com.gallatro.sleep.ui.PlayActivity;

import common.ToastUtils;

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
        okhttp3.l_2 response2 = (okhttp3.l_2) response;
        PlayActivity a = activity;
        int DEFAULT_VALUE = PlayActivity.DEFAULT_VALUE;
        Objects.requireNonNull(a);
        // Builds the payload {signal: {six series, energy: {ten band series}}}. The series lists
        // are passed by reference, not copied.
        HashMap<String, Object> uploadData = new HashMap<>();
        HashMap signal = new HashMap<>();
        HashMap energy = new HashMap<>();
        signal.put("mindfulness", a.mindfulnessValues);
        signal.put("focus", a.focusValues);
        signal.put("fatigue", a.fatigueValues);
        signal.put("stress", a.stressValues);
        signal.put("emotion", a.emotionValues);
        signal.put("relaxation", a.relaxationValues);
        energy.put("alphaRelative", a.alphaRelativeValues);
        energy.put("betaRelative", a.betaRelativeValues);
        energy.put("thetaRelative", a.thetaRelativeValues);
        energy.put("deltaRelative", a.deltaRelativeValues);
        energy.put("gammaRelative", a.gammaRelativeValues);
        energy.put("alphaAbsolute", a.alphaAbsoluteValues);
        energy.put("betaAbsolute", a.betaAbsoluteValues);
        energy.put("thetaAbsolute", a.thetaAbsoluteValues);
        energy.put("deltaAbsolute", a.deltaAbsoluteValues);
        energy.put("gammaAbsolute", a.gammaAbsoluteValues);
        signal.put("energy", energy);
        uploadData.put("signal", signal);
        // The upload is tied to the EEG id, not the training id. The loading dialog stays open
        // until PlayReportNavCallback runs.
        a.uploadCall = a.appComponent.uploadEegSignal(a.training.getEegId(), uploadData);
        a.uploadCall.c(new PlayReportNavCallback(a));
    }

    @Override
    public void onError(String errorMessage) {
        // onError ends the chain, so the dialog is closed here.
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
