package app.callback;

import android.widget.ImageView;

import com.gallatro.sleep.R;
import com.gallatro.sleep.ui.SleepActivity;

/**
 * Shows SleepActivity's connectionState on its status icon.
 */
public final class SignalRunnable implements Runnable {
    public final SleepActivity activity;

    public SignalRunnable(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        show(activity.binding.imageTwo, activity.connectionState);
    }

    /**
     * 0 good signal, 1 connected with a poor or unknown signal, 2 disconnected.
     */
    public static void show(ImageView statusIcon, int connectionState) {
        int color = connectionState == 0 ? R.color.signal_good : connectionState == 2 ? R.color.signal_lost : R.color.signal_poor;
        statusIcon.setBackgroundColor(statusIcon.getContext().getColor(color));
    }
}
