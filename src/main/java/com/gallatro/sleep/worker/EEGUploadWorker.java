/*
 * Background job that uploads one training's CSV from the app's external eeg folder, chosen by the
 * training input key. A missing file ends the job as a success, so WorkManager does not retry it.
 * Otherwise the file is sent synchronously as a text/csv multipart part named file. A non-2xx
 * reply or an IOException asks WorkManager to retry later.
 */
package com.gallatro.sleep.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;

import network.ApiClient;
import network.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Uploads a training's raw EEG file (eeg/<training>.csv) in the background; a failed upload is
 * tried again later.
 */
public class EEGUploadWorker extends Worker {

    public EEGUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The training id both names the file and is sent with the upload.
        String trainingId = getInputData().getString("training");
        File file = new File(getApplicationContext().getExternalFilesDir("eeg"), trainingId + ".csv");
        if (!file.exists()) {
            // Nothing to upload counts as done rather than failed, so no retry loop.
            return Result.success();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.get("text/csv")));
        try {
            // execute runs synchronously, acceptable because doWork already runs off the main
            // thread.
            Response<ResponseBody> response = ApiClient.getInstance(getApplicationContext()).retrofit
                    .create(ApiService.class).uploadEegFile(trainingId, part).execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (IOException e) {
            return Result.retry();
        }
    }
}
