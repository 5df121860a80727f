package app.callback;

import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.SleepActivity;
import com.gallatro.sleep.ui.SleepCallback;

import java.util.HashMap;

/**
 * Runnable whose work depends on kind: 0 starts a sleep session once the licence is accepted, 1
 * shows PlayActivity's connectionState on its status icon.
 */
public final class SessionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SessionRunnable(SleepActivity.AlgInitCallback callback) {
        kind = 0;
        target = callback;
    }

    public SessionRunnable(PlayActivity activity) {
        kind = 1;
        target = activity;
    }

    @Override
    public void run() {
        if (kind == 1) {
            PlayActivity activity = (PlayActivity) target;
            SignalRunnable.show(activity.binding.imageView11, activity.connectionState);
            return;
        }
        SleepActivity activity = ((SleepActivity.AlgInitCallback) target).activity;
        // The index returned by addDevice is stored before the training request is sent.
        activity.lastState = activity.algSdk.addDevice(activity.device.getName());
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", activity.device.getName());
        params.put("algorithmVersion", "1.1");
        // The call is kept on the activity, and its result goes to SleepCallback.
        activity.trainingCall = activity.appComponent.createTraining(params);
        activity.trainingCall.enqueue(new SleepCallback(activity));
    }
}
