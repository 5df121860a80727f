/*
 * Handles three navigation clicks: opening AgreementActivity with type 1 from the About screen,
 * closing the agreement screen, and choosing the next screen from the main screen based on the
 * Bluetooth manager's connection state. The constructor overload sets kind, and onClick casts
 * target to match.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import bluetooth.BleManager;
import com.gallatro.sleep.ui.AboutActivity;
import com.gallatro.sleep.ui.AgreementActivity;
import com.gallatro.sleep.ui.MainActivity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.SleepActivity;

/**
 * The constructor overload fixes kind.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    Intent intent = new Intent(activity, AgreementActivity.class);
                    // This sends type 1, where MultiClickListener sends type 0 from the same
                    // screen.
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                ((AgreementActivity) target).finish();
                return;
            case 2:
                {
                    // Only a connectionState of exactly 2 opens SleepActivity, and every other
                    // value opens ScanActivity; the state is read once, at the moment of the tap.
                    MainActivity activity = (MainActivity) target;
                    // open the sleep screen when the device is connected, otherwise scan for it
                    activity.startActivity(BleManager.getInstance(activity).connectionState == 2
                            ? new Intent(activity, SleepActivity.class)
                            : new Intent(activity, ScanActivity.class));
                    return;
                }
        }
    }

    public NavClickListener(AboutActivity target) {
        kind = 0;
        this.target = target;
    }

    public NavClickListener(AgreementActivity target) {
        kind = 1;
        this.target = target;
    }

    public NavClickListener(MainActivity target) {
        kind = 2;
        this.target = target;
    }
}
