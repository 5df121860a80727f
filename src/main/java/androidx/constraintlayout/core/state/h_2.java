package androidx.constraintlayout.core.state;

import com.gallatro.sleep.ui.ScanActivity;

import listener.AdapterListener;

/**
 * A tap on a found headband connects to it; the GATT chain then reaches ScanActivity's
 * ConnectionHandler.
 */
public final class h_2 implements AdapterListener {
    public final ScanActivity activity;

    public h_2(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.bluetoothManager.connect(activity.devices.get(position).getAddress());
    }
}
