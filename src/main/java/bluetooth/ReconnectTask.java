package bluetooth;

import java.util.TimerTask;

public class ReconnectTask extends TimerTask {

    public final BluetoothLeService2 service;

    public ReconnectTask(BluetoothLeService2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Each tick starts a new connectGatt to the last connected device.
        service.connect(service.device.getAddress());
    }
}
