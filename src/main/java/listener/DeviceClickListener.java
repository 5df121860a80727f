package listener;

import com.gallatro.sleep.ui.ScanActivity;

/**
 * A tap on a found headband connects to it; the GATT chain then reaches ScanActivity's
 * ConnectionHandler.
 */
public final class DeviceClickListener implements AdapterListener {
    public final ScanActivity activity;

    public DeviceClickListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.bluetoothManager.connect(activity.devices.get(position).getAddress());
    }
}
