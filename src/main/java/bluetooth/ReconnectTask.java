/*
 * Timer task that asks BleManager to reconnect to its last device's address on each run.
 */
package bluetooth;

import java.util.TimerTask;

public class ReconnectTask extends TimerTask {

    public final BleManager service;

    public ReconnectTask(BleManager service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.connect(service.device.getAddress());
    }
}
