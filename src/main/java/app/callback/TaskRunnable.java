/*
 * Runs one of three screen actions, chosen by the kind set in its constructor. After the algorithm
 * SDK initialises for playback, it registers the device and starts a training. For scanning, it
 * stops the Bluetooth scan. For sleep, it begins the upload chain that ends on the sleep report.
 * Any other kind does nothing.
 */
package app.callback;

import android.util.Log;

import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.PlayCallback;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.SleepActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.util.LoadingDialogHelper;

public final class TaskRunnable implements Runnable {
    // Selects which target and action this runnable serves; set by each constructor.
    public final int kind;
    public final Object target;


    public TaskRunnable(PlayActivity.AlgInitCallback target) {
        kind = 0;
        this.target = target;
    }

    public TaskRunnable(ScanActivity target) {
        kind = 1;
        this.target = target;
    }

    public TaskRunnable(SleepActivity target) {
        kind = 2;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PlayActivity.AlgInitCallback callback = (PlayActivity.AlgInitCallback) target;
                PlayActivity activity = callback.activity;
                // The value addDevice returns is stored in pendingIndex. The training request then
                // sends the device name, the music id and the fixed algorithm version 1.1, and
                // PlayCallback handles the reply.
                activity.pendingIndex = activity.algSdk.addDevice(activity.bluetoothDevice.getName());
                HashMap<String, Object> params = new HashMap<>();
                params.put("device", activity.bluetoothDevice.getName());
                params.put("music", activity.musicId);
                params.put("algorithmVersion", "1.1");
                activity.startCall = activity.appComponent.createTraining(params);
                activity.startCall.enqueue(new PlayCallback(activity));

                // progressTicker is posted to the handler right after the request is queued,
                // without waiting for its reply.
                activity.handler.post(activity.progressTicker);
                Log.d("PlayActivity", "onSdkInitSuccess: ");
                break;
            }
            case 1: {
                ScanActivity activity = (ScanActivity) target;
                activity.scanning = false;
                activity.bluetoothManager.stopScan();
                break;
            }
            case 2: {
                SleepActivity activity = (SleepActivity) target;
                Objects.requireNonNull(activity);
                LoadingDialogHelper.showDialog(activity);
                Map<String, String> data = new HashMap<>();
                // Duration is sent in milliseconds, so 90 elapsed seconds goes up as 90000; both
                // values are sent as strings.
                data.put("duration", String.valueOf(activity.elapsedSeconds * 1000));
                data.put("fallAsleepDurationInSec", String.valueOf(activity.startTime / 250));
                activity.firstUploadCall = activity.appComponent.updateTraining(activity.training.getTrainingId(), data);
                // The chain runs updateTraining, then SleepUploadCallback uploads the series, then
                // SleepReportNavCallback opens the report. The dialog shown above closes at the
                // end or on the first failure.
                activity.firstUploadCall.enqueue(new SleepUploadCallback(activity));
                break;
            }
        }
    }
}
