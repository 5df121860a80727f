package app.callback;

import android.content.Context;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.worker.EEGUploadWorker;

import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.util.LoadingDialogHelper;
import network.ApiCallback;

/**
 * Handles success of the training update. It queues the raw file upload, then sends the signal
 * series.
 */
public class SleepUploadCallback extends ApiCallback {
    public final SleepActivity activity;

    public SleepUploadCallback(SleepActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        okhttp3.ResponseBody response2 = (okhttp3.ResponseBody) response;
        SleepActivity a = activity;
        // The file step is skipped when training is null.
        if (a.training != null) {
            Context context = a.getApplicationContext();
            File dir = context.getExternalFilesDir("eeg");
            String trainingId = a.training.getTrainingId();
            // The file is looked up as <training id>.csv in the app's external "eeg" directory.
            File csvFile = new File(dir, trainingId + ".csv");

            if (!csvFile.exists()) {
                Log.i("SleepActivity", "eeg文件不存在，无需上传");
            } else {
                // The worker receives only the training id and finds the file from it.
                Data uploadData = new Data.Builder().putString("training", a.training.getTrainingId()).build();
                Constraints CONNECTED = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                // The work runs only while a network connection is available.
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EEGUploadWorker.class).addTag("EEGFileUpload").setConstraints(CONNECTED).setInputData(uploadData).build();
                // APPEND_OR_REPLACE under one unique name queues this upload after any pending
                // one, so file uploads run one at a time and none is dropped.
                WorkManager.getInstance(a).enqueueUniqueWork("EEGFileUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
            }
        }
        // The signal upload runs whether or not a CSV file was found.
        SleepActivity a2 = activity;
        Objects.requireNonNull(a2);
        // Same payload layout as the play screen upload: six series plus an energy map of ten band
        // series.
        HashMap<String, Object> uploadData = new HashMap<>();
        HashMap signal = new HashMap<>();
        HashMap energy = new HashMap<>();
        signal.put("mindfulness", a2.mindfulnessList);
        signal.put("focus", a2.focusList);
        signal.put("fatigue", a2.fatigueList);
        signal.put("stress", a2.stressList);
        signal.put("emotion", a2.emotionList);
        signal.put("relaxation", a2.relaxationList);
        energy.put("alphaRelative", a2.alphaRelativeList);
        energy.put("betaRelative", a2.betaRelativeList);
        energy.put("thetaRelative", a2.thetaRelativeList);
        energy.put("deltaRelative", a2.deltaRelativeList);
        energy.put("gammaRelative", a2.gammaRelativeList);
        energy.put("alphaAbsolute", a2.alphaAbsoluteList);
        energy.put("betaAbsolute", a2.betaAbsoluteList);
        energy.put("thetaAbsolute", a2.thetaAbsoluteList);
        energy.put("deltaAbsolute", a2.deltaAbsoluteList);
        energy.put("gammaAbsolute", a2.gammaAbsoluteList);
        signal.put("energy", energy);
        uploadData.put("signal", signal);
        a2.secondUploadCall = a2.appComponent.uploadEegSignal(a2.training.getEegId(), uploadData);
        // The dialog stays open here. SleepReportNavCallback closes it on either outcome.
        a2.secondUploadCall.enqueue(new SleepReportNavCallback(a2));
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
