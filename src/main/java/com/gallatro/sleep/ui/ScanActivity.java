/*
 * Finds nearby Bluetooth LE devices that advertise a given service UUID and lists them for
 * selection, keeping the music extras it was started with. initData reads those extras and calls
 * checkBluetoothAndPermissions, which works as a chain of gates. If the adapter is missing or off,
 * it asks the user to enable it and reruns itself on RESULT_OK. If neither location permission is
 * held, it requests one and leaves the scan to onRequestPermissionsResult. Otherwise it calls
 * startScan, which installs ListenerAdapter and ConnectionHandler on the shared BleManager, starts
 * a filtered low-power scan and posts TaskRunnable after 30 seconds. onDestroy undoes those three
 * steps.
 */
package com.gallatro.sleep.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallatro.sleep.R;
import com.gallatro.sleep.adapter.ScanAdapter;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityScanBinding;

import bluetooth.BleManager;

import app.callback.ListenerAdapter;
import app.callback.TaskRunnable;
import listener.DeviceClickListener;

import app.util.StatusBarUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ScanActivity extends BaseActivity<ActivityScanBinding> {
    private static final String TAG = "ScanActivity";

    private static final int REQUEST_CODE = 0;

    /**
     * Each field is null when the starting intent lacks that extra.
     */
    public String musicId, musicUrl, musicImage, musicName, musicDuration;

    /**
     * Runs on the main looper and carries the delayed TaskRunnable. onDestroy empties it so that
     * task cannot fire after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BleManager bluetoothManager;

    public List<BluetoothDevice> devices;
    public ScanAdapter scanAdapter;

    /**
     * Set in startScan and checked in onDestroy, so stopScan is only called once a scan was
     * attempted.
     */
    public boolean scanning;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, true);

        Intent intent = getIntent();

        musicId = intent.getStringExtra("music_id");
        musicUrl = intent.getStringExtra("music_url");
        musicImage = intent.getStringExtra("music_image");
        musicName = intent.getStringExtra("music_name");
        musicDuration = intent.getStringExtra("music_duration");

        checkBluetoothAndPermissions();

        devices = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        scanAdapter = new ScanAdapter(devices);
        binding.recyclerView.setAdapter(scanAdapter);

        scanAdapter.listener = new DeviceClickListener(this);
    }

    public final void checkBluetoothAndPermissions() {
        // The manager from getInstance is shared beyond this screen, which is why onDestroy
        // detaches the listeners this activity puts on it.
        bluetoothManager = BleManager.getInstance(this);

        // 蓝牙未准备好
        if (bluetoothManager.bluetoothAdapter == null || !bluetoothManager.bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // On RESULT_OK the whole check runs again, so the permission gate follows the enable
            // step. If the user declines, nothing further happens and no scan starts.
            ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        checkBluetoothAndPermissions();
                    }
                }
            });
            activityResultLauncher.launch(enableBtIntent);
            return;
        }

        // Make sure we have access coarse location enabled, if not, prompt the user to enable it
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when both coarse and fine are missing, so either grant is enough to pass.
            // API 28 and above request fine location; older versions request coarse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            }

            // Scanning resumes from onRequestPermissionsResult once the user answers.
            return;
        }

        startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the scan only if one was attempted.
        if (scanning) {
            bluetoothManager.stopScan();
        }

        // Both listeners were built with this activity. Clearing them keeps the shared manager
        // from calling back into a destroyed screen.
        bluetoothManager.scanHost = null;
        bluetoothManager.connectionListener = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有消息和回调
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied location entry shows a toast and returns without scanning. With an empty
        // result, as when the request is interrupted, the loop does nothing and the scan starts if
        // requestCode matches.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Log.d(TAG, "User *rejected* Coarse Location Access");
                ToastUtils.showToastResId(getApplicationContext(), R.string.location_permission);
                return;
            }

            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Log.d(TAG, "User *rejected* Coarse Location Access");
                ToastUtils.showToastResId(getApplicationContext(), R.string.location_permission);
                return;
            }
        }

        if (requestCode == REQUEST_CODE) {
            startScan();
        }
    }

    public final void startScan() {
        // Location services being switched off blocks the scan even when permission is granted.
        // The user gets a toast and nothing else is set up.
        if (!bluetoothManager.isLocationEnabled()) {
            ToastUtils.showToastResId(getApplicationContext(), R.string.location_enabled);
            return;
        }

        // Listeners are installed before the scan starts so that the earliest results and
        // connection events have somewhere to go.
        bluetoothManager.scanHost = new ListenerAdapter(this);
        bluetoothManager.connectionListener = new ConnectionHandler(this);

        scanning = true;

        Log.d("", "startScan: ");
        if (!bluetoothManager.isLocationEnabled()) {
            ToastUtils.showToastResId(BleManager.context.getApplicationContext(), R.string.location_enabled);
        } else if (bluetoothManager.bluetoothAdapter.isDiscovering()) {
            Log.w("", "Tried to start scan while already running.");
        } else {
            // The scanner is fetched on each call and stored on the manager next to scanCallback,
            // which receives every result.
            bluetoothManager.bleScanner = bluetoothManager.bluetoothAdapter.getBluetoothLeScanner();
            // Low-power mode lowers the scan rate in exchange for battery use. The filter
            // restricts reports to devices advertising the one service UUID.
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
            // Only devices that advertise the service UUID are reported
            List<ScanFilter> filters = new ArrayList<>();
            ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
            UUID serviceUuid = UUID.fromString("".replace("XXXX", ""));
            filters.add(filterBuilder.setServiceUuid(new ParcelUuid(serviceUuid)).build());
            bluetoothManager.bleScanner.startScan(filters, settings, bluetoothManager.scanCallback);
        }

        // Posted after every branch above, including when no scan actually started, so
        // TaskRunnable fires 30000 ms (30 s) after each startScan call that gets past the first
        // location check.
        handler.postDelayed(new TaskRunnable(this), 30000);
    }

    /**
     * Told when the headband's channels are all open; the screen then hands over to the session.
     */
    public static class ConnectionHandler implements BleManager.ConnectionListener {
        /**
         * Held so the connection callbacks can reach the screen. startScan creates one per call
         * and onDestroy removes it from the manager.
         */
        public final ScanActivity activity;

        public ConnectionHandler(ScanActivity activity) {
            this.activity = activity;
        }
    }
}
