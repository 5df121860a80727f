/*
 * Keeps one shared Bluetooth LE link to a peripheral and passes its traffic to the app as
 * broadcasts. getInstance must run first, because the constructor reads the static context it
 * sets. connect opens a GATT client, and gattCallback drives everything after that: on connect it
 * discovers services, then switches on notifications for TX, then STATE_OPEN, then STATE, one
 * after another. When the last one is confirmed, it moves the scan screen on. On disconnect it
 * clears the service cache, closes the client and starts a timer that keeps calling connect until
 * a connection arrives, and sendData writes outgoing bytes to RX.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.gallatro.sleep.ui.PlayActivity;
import com.gallatro.sleep.ui.ScanActivity;
import com.gallatro.sleep.ui.ScanActivity.ConnectionHandler;
import com.gallatro.sleep.ui.SleepActivity;

import app.callback.ListenerAdapter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */
public class BleManager {
    /**
     * Set by getInstance to the application context on every call; the constructor, the broadcasts
     * and connectGatt all read it.
     */
    public static Context context;
    /**
     * When set, onScanResult casts it to ListenerAdapter and uses its target as the ScanActivity
     * whose list is filled; while null, scan results are ignored.
     */
    public ScanHost scanHost;
    /**
     * When set, it must be a ConnectionHandler, whose activity is sent on once all notification
     * channels are open.
     */
    public ConnectionListener connectionListener;
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Last device passed to connect; close leaves it in place, so ReconnectTask can read its
     * address after a disconnect.
     */
    public BluetoothDevice device = null;
    public BluetoothLeScanner bleScanner;

    public BluetoothGatt bluetoothGatt;
    /**
     * Set after a successful service discovery; sendData refuses to write while it is null.
     */
    public BluetoothGattService gattService;
    /**
     * Holds one of the three private STATE_ values declared below.
     */
    public int connectionState = STATE_DISCONNECTED;

    /**
     * Retry timer, created on disconnect and cancelled by a new connection or by close.
     */
    public Timer timer;
    public static BleManager instance;

    private final static String TAG = "BleManager";

    /**
     * Intent actions sent through the static context; receivers register for these strings.
     */
    public static final String ACTION_GATT_CONNECTED =
            "com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_NOTIFY_ALL =
            "com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL";
    public static final String ACTION_GATT_DISCONNECTED =
            "com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED =
            "com.gallatro.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE =
            "com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA =
            "com.gallatro.bluetooth.le.EXTRA_DATA";
    public static final String EXTRA_DATA_BATTERY =
            "com.gallatro.bluetooth.le.EXTRA_DATA_BATTERY";
    public static final String EXTRA_DATA_VERSION =
            "com.gallatro.bluetooth.le.EXTRA_DATA_VERSION";
    /**
     * Service and characteristics of the peripheral: sendData writes to RX, and TX, STATE_OPEN and
     * STATE get notifications switched on in that order.
     */
    public final static UUID UUID_SERVICE_
            = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID UUID_CHARACTERISTIC_RX_
            = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public final static UUID UUID_CHARACTERISTIC_TX_
            = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID UUID_CHARACTERISTIC_STATE_OPEN_
            = UUID.fromString("6E400004-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID UUID_CHARACTERISTIC_STATE_
            = UUID.fromString("6E400005-B5A3-F393-E0A9-E50E24DCCA9E");

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    /**
     * Fetches the system BluetoothManager and its adapter; a failure is only logged, and
     * bluetoothAdapter then stays null, so connect and setNotification return early.
     */
    public BleManager() {
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
            }
        }
        boolean initialized = false;

        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            } else {
                initialized = true;
            }
        }
        if (!initialized) {
            Log.e(TAG, "Unable to initialize Bluetooth");
        }
    }

    /**
     * The instance is created once under the class lock, and the context is replaced with the
     * application context even when an instance already exists.
     */
    public static BleManager getInstance(Context c) {
        context = c.getApplicationContext();
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    /**
     * The state is marked disconnected first; when no client exists, the method returns at once
     * and the timer is left untouched.
     */
    public void close() {
        connectionState = STATE_DISCONNECTED;
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.close();
        bluetoothGatt = null;
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    /**
     * A true result only means an attempt was started; whether it succeeded arrives later in
     * gattCallback.onConnectionStateChange.
     */
    public synchronized boolean connect(final String address) {
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
        } else {
            final BluetoothDevice sDevice = bluetoothAdapter.getRemoteDevice(address);
            if (sDevice == null) {
                Log.w(TAG, "Device not found.  Unable to connect.");
            } else {
                // With autoConnect false the attempt is made once and directly. Repeated tries
                // come from ReconnectTask. An earlier client is closed first.
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                }
                bluetoothGatt = sDevice.connectGatt(context, false, gattCallback);
                Log.d(TAG, "Trying to create a new connection." + sDevice.getAddress());
                device = sDevice;
                connectionState = STATE_CONNECTING;
                return true;
            }
        }
        return false;
    }

    /**
     * A mode of 0 means location is off, and a missing setting also counts as off, because
     * locationMode keeps its initial 0.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Location Mode Setting Not Found", e);
        }
        return locationMode > 0;
    }

    /**
     * Runs on a Binder thread of the Bluetooth stack, not on the UI thread.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            String intentAction;
            // On connect, discovery begins and any retry timer is cancelled, so ReconnectTask
            // stops firing.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                intentAction = ACTION_GATT_CONNECTED;
                connectionState = STATE_CONNECTED;
                broadcastAction(BleManager.this, intentAction);
                Log.i(TAG, "Connected to GATT server.");
                gatt.discoverServices();
                Log.i(TAG, "Attempting to start service discovery:");
                if (timer != null)
                    timer.cancel();
                timer = null;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                intentAction = ACTION_GATT_DISCONNECTED;
                connectionState = STATE_DISCONNECTED;
                Log.i(TAG, "Disconnected from GATT server.");
                broadcastAction(BleManager.this, intentAction);
                // The cache refresh runs before close, because close sets bluetoothGatt to null;
                // close also cancels any old timer before a new one is made below.
                if (bluetoothGatt != null) {
                    bluetoothGatt.disconnect();
                    // Clear the cached GATT services through the hidden refresh() method
                    synchronized (BleManager.this) {
                        try {
                            Method refresh = BluetoothGatt.class.getMethod("refresh");
                            if (refresh != null && bluetoothGatt != null) {
                                boolean success = (Boolean) refresh.invoke(bluetoothGatt);
                                Log.i(TAG, "refreshDeviceCache, is success:  " + success);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    close();
                }
                // A new timer first retries after 1000 ms and then every 5000 ms, until the
                // connected branch cancels it.
                if (device == null) {
                    Log.e(TAG, "当前设备不存在: ");
                } else {
                    timer = new Timer();
                    timer.schedule(new ReconnectTask(BleManager.this), 1000, 5000);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                final String intentAction = ACTION_GATT_SERVICES_DISCOVERED;
                broadcastAction(BleManager.this, intentAction);
                // The peripheral must expose UUID_SERVICE_ with a TX characteristic; a device
                // without that service gets no notifications switched on.
                gattService = gatt.getService(UUID_SERVICE_);
                if (gattService != null) {
                    BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID_CHARACTERISTIC_TX_);
                    setNotification(characteristic, true);
                }
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastData(BleManager.this, ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            broadcastData(BleManager.this, ACTION_DATA_AVAILABLE, characteristic);
        }

        // Android runs only one GATT operation at a time, so each confirmed descriptor write
        // starts the next: TX done enables STATE_OPEN, STATE_OPEN done enables STATE, and STATE
        // done means all channels are open.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // UUID.toString gives lowercase hex, which is why the case labels are lowercase.
            String uuid = descriptor.getCharacteristic().getUuid().toString();
            BluetoothGattService service = gatt.getService(UUID_SERVICE_);
            switch (uuid) {
                case "6e400003-b5a3-f393-e0a9-e50e24dcca9e":
                    setNotification(service.getCharacteristic(UUID_CHARACTERISTIC_STATE_OPEN_), true);
                    break;
                case "6e400004-b5a3-f393-e0a9-e50e24dcca9e":
                    setNotification(service.getCharacteristic(UUID_CHARACTERISTIC_STATE_), true);
                    break;
                case "6e400005-b5a3-f393-e0a9-e50e24dcca9e":
                    Log.d(TAG, "onDescriptorWrite: 所有通道都已打开");
                    broadcastAction(BleManager.this, ACTION_GATT_NOTIFY_ALL);
                    // Any scan still running is stopped, then the scan screen is replaced, so this
                    // runs once per full notification setup.
                    if (connectionListener != null) {
                        ScanActivity activity = ((ConnectionHandler) connectionListener).activity;
                        if (activity.scanning) {
                            activity.bluetoothManager.stopScan();
                            activity.scanning = false;
                        }
                        Intent intent;
                        // With no music chosen the user goes to SleepActivity; otherwise
                        // PlayActivity gets the track's id, url, image, name and duration.
                        if (TextUtils.isEmpty(activity.musicId)) {
                            intent = new Intent(activity, SleepActivity.class);
                        } else {
                            intent = new Intent(activity, PlayActivity.class);
                            intent.putExtra("music_id", activity.musicId);
                            intent.putExtra("music_url", activity.musicUrl);
                            intent.putExtra("music_image", activity.musicImage);
                            intent.putExtra("music_name", activity.musicName);
                            intent.putExtra("music_duration", activity.musicDuration);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
            }
        }
    };

    /**
     * Sends a bare intent carrying only the action; the service argument plays no part.
     */
    public static void broadcastAction(BleManager service, final String action) {
        final Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    /**
     * Every call sends a Bundle under EXTRA_DATA, which may be empty; only TX and STATE_OPEN
     * values put anything in it.
     */
    public static void broadcastData(BleManager service, final String action,
                                     final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        Bundle bundle = new Bundle();
        switch (characteristic.getUuid().toString()) {
            // TX values are passed on as raw bytes.
            case "6e400003-b5a3-f393-e0a9-e50e24dcca9e":
                bundle.putByteArray(EXTRA_DATA, data);
                break;
            case "6e400004-b5a3-f393-e0a9-e50e24dcca9e":
                if (data == null || data.length == 0) {
                    break;
                }
                // Bytes become unsigned ints, so a byte of -1 reads as 255 and compares correctly
                // against 0x81 and 0x82.
                int[] value = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    value[i] = data[i] & 0xFF;
                }
                // Example: the bytes 81 00 00 00 00 01 02 03 give the version "1.2.3", and 82 5A
                // gives the battery level "90".
                if (value[0] == 0x81 && value.length >= 8) {
                    String version = value[5] + "." + value[6] + "." + value[7];
                    bundle.putString(EXTRA_DATA_VERSION, version);
                }
                if (value[0] == 0x82 && value.length >= 2) {
                    String battery = String.valueOf(value[1]);
                    bundle.putString(EXTRA_DATA_BATTERY, battery);
                }
                break;
        }
        intent.putExtra(EXTRA_DATA, bundle);
        context.sendBroadcast(intent);
    }

    /**
     * Notifications need both the local switch and a write to the standard Client Characteristic
     * Configuration descriptor (0x2902); that write's completion arrives in onDescriptorWrite.
     */
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(uuid);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
    }


    /**
     * Fills the ScanActivity device list as results arrive; batch results and failures are only
     * logged.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (scanHost == null || device == null)
                return;

            Log.d(TAG, "onScanResult: " + device.getName());
            ScanActivity activity = (ScanActivity) ((ListenerAdapter) scanHost).target;
            // Unnamed devices are skipped, and contains relies on BluetoothDevice equality, which
            // compares addresses, so each device is listed once; the new item is always at the
            // last index.
            if (device.getName() != null && !activity.devices.contains(device)) {
                activity.devices.add(device);
                activity.scanAdapter.notifyItemInserted(activity.devices.size() - 1);
                Log.d("ScanActivity", "onScanResult: " + device.getName());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Log.d(TAG, "onBatchScanResults: ");
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.d(TAG, "onScanFailed: " + errorCode);
        }
    };

    public void stopScan() {
        bleScanner.stopScan(scanCallback);
    }

    /**
     * Writes to the RX characteristic only once services are discovered; before that, the call is
     * logged and dropped.
     */
    public void sendData(byte[] data) {
        Log.d(TAG, "writeData: ");
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (gattService == null) {
            Log.e(TAG, "writeData: service == null");
            return;
        }
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID_CHARACTERISTIC_RX_);
        characteristic.setValue(data);
        bluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Marker interfaces; the callbacks above cast them to ConnectionHandler and ListenerAdapter.
     */
    public interface ConnectionListener {
    }

    public interface ScanHost {
    }

}
