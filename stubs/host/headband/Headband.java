/*
 * Stand-in for the EEG headband (a device, not rebuilt). It drives Robolectric's Bluetooth shadows
 * as the band would: it switches the phone's Bluetooth on, advertises itself with its name and
 * the band's service, answers a GATT connection with that service (RX for commands; TX, STATE_OPEN
 * and STATE for notifications, each with its configuration descriptor), and once the app has
 * opened every channel it reports its firmware version and battery on STATE_OPEN. sendEeg sends
 * one raw EEG frame on TX. Commands written to RX are accepted and not interpreted.
 */
package headband;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Headband {
    public static final UUID SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;
    public final String name;
    public final BluetoothGattCharacteristic rx = characteristic("6E400002", BluetoothGattCharacteristic.PROPERTY_WRITE);
    public final BluetoothGattCharacteristic tx = characteristic("6E400003", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    public final BluetoothGattCharacteristic stateOpen = characteristic("6E400004", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    public final BluetoothGattCharacteristic state = characteristic("6E400005", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    /** The app's connection to the band, once it has connected. */
    public BluetoothGatt gatt;
    public int battery = 87;

    private Headband(Context context, String address, String name) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        this.name = name;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Switches the phone's Bluetooth on and puts a band with this address and name in range. */
    public static Headband install(Context context, String address, String name) {
        return new Headband(context, address, name);
    }

    /** What a scan hears from the band: flags, its service and its name. */
    public ScanResult advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer record = ByteBuffer.allocate(3 + 18 + 2 + nameBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
        record.put((byte) 17).put((byte) 0x07).putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        record.put((byte) (1 + nameBytes.length)).put((byte) 0x09).put(nameBytes);
        return new ScanResult(device, ScanRecord.parseFromBytes(record.array()), -52, System.nanoTime());
    }

    private void accept(BluetoothGatt connection) {
        gatt = connection;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : new BluetoothGattCharacteristic[]{rx, tx, stateOpen, state}) {
            service.addCharacteristic(characteristic);
            shadowOf(connection).allowCharacteristicNotification(characteristic);
        }
        shadowOf(connection).addDiscoverableService(service);
        // The app stores its connection before it hears back, as a real link takes a moment.
        new Handler(Looper.getMainLooper()).post(() -> {
            shadowOf(connection).notifyConnection(device.getAddress());
            // By now the app has opened TX, STATE_OPEN and STATE in turn.
            notify(stateOpen, new byte[]{(byte) 0x81, 0, 0, 0, 0, 1, 2, 3});
            notify(stateOpen, new byte[]{(byte) 0x82, (byte) battery});
        });
    }

    /** Sends one raw EEG frame on TX. */
    public void sendEeg(byte[] frame) {
        notify(tx, frame);
    }

    private void notify(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
    }

    private static BluetoothGattCharacteristic characteristic(String shortId, int property) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString(shortId + "-B5A3-F393-E0A9-E50E24DCCA9E"), property,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (property == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        return characteristic;
    }
}
