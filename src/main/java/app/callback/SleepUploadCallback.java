/*
 * Runs after the sleep screen's training update succeeds and starts two uploads. First it queues a
 * background job that sends the training's EEG CSV file, when one exists. Then it sends the
 * recorded EEG series for the training's EEG id. The series upload hands off to
 * SleepReportNavCallback, which opens the report. A failure here closes the loading dialog and
 * shows the error.
 */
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

import app.util.LoadingDialogHelper;
import network.ApiCallback;

public class SleepUploadCallback extends ApiCallback {
    public final SleepActivity activity;

    public SleepUploadCallback(SleepActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        if (activity.training != null) {
            Context context = activity.getApplicationContext();
            File dir = context.getExternalFilesDir("eeg");
            String trainingId = activity.training.getTrainingId();
            // The CSV is looked for as the training id plus .csv, inside the app-specific external
            // eeg directory.
            File csvFile = new File(dir, trainingId + ".csv");

            // With no file, only an info line is logged and no job is queued.
            if (!csvFile.exists()) {
                Log.i("SleepActivity", "eeg文件不存在，无需上传");
            } else {
                // The worker's input holds only the training id, under the key training.
                Data uploadData = new Data.Builder().putString("training", activity.training.getTrainingId()).build();
                // WorkManager holds the job until a network connection is available, so it can
                // still run after this screen has closed.
                Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EEGUploadWorker.class).addTag("EEGFileUpload").setConstraints(constraints).setInputData(uploadData).build();
                // APPEND_OR_REPLACE under one unique name queues this upload after any pending
                // one, so file uploads run one at a time and none is dropped.
                WorkManager.getInstance(activity).enqueueUniqueWork("EEGFileUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
            }
        }
        // The signal upload runs whether or not a CSV file was found.
        // Same payload layout as the play screen upload: six series plus an energy map of ten band
        // series.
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
        // The call is kept in secondUploadCall. The loading dialog stays open until
        // SleepReportNavCallback handles the result.
        activity.secondUploadCall = activity.appComponent.uploadEegSignal(activity.training.getEegId(), uploadData);
        activity.secondUploadCall.enqueue(new SleepReportNavCallback(activity));
    }

    @Override
    public void onError(String errorMessage) {
        // This is reached when the training update failed, so neither upload starts; the dialog is
        // closed and the message is shown.
        LoadingDialogHelper.dismissDialog();
        ToastUtils.show(activity.getApplicationContext(), errorMessage);
    }
}
