/*
 * Runs a live headband session screen. initData shows a loading dialog and initialises AlgSdk; on
 * success it posts SessionRunnable, and on failure it posts ValueRunnable with the error message,
 * both on the UI thread. It also registers gattReceiver for five Bluetooth LE actions, starts two
 * rotating animations and binds ForegroundService. The receiver turns connection broadcasts into
 * connectionState and refreshes the UI through updateConnectionState. Once all notifications are
 * open it writes a command to the device, and it sends each data packet to a shared executor.
 * onDestroy resets state, sends a final command, clears the handler, cancels pending calls and
 * unbinds.
 */
package com.gallatro.sleep.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.gallatro.alglibrary.AlgException;
import com.gallatro.alglibrary.AlgSdk;
import com.gallatro.alglibrary.AlgSdkInitCallback;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivitySleepBinding;
import com.gallatro.sleep.entity.Training;
import com.gallatro.sleep.service.ForegroundService;

import bluetooth.BleManager;

import app.callback.ActionClickListener;
import app.callback.MultiClickListener;
import app.callback.SessionRunnable;
import app.callback.SignalRunnable;
import app.callback.ValueRunnable;

import app.util.LoadingDialogHelper;
import app.util.ScreenAdapter;
import app.util.StatusBarUtils;
import app.util.AppInfo;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class SleepActivity extends BaseActivity<ActivitySleepBinding> {
    private static final String TAG = "SleepActivity";

    /**
     * Session phase, reset to NONE in onDestroy.
     */
    public STATUS status = STATUS.NONE;

    public BluetoothDevice device;
    public BufferedWriter dataWriter;

    /**
     * Set to 1 by the connected and notify-all broadcasts and to 2 by the disconnected one.
     * updateConnectionState is called right after each change.
     */
    public int connectionState = 1;

    public int lastState = -1;

    /**
     * Set at bindService time, not when the connection arrives, and cleared by
     * onServiceDisconnected or the unbind in onDestroy. It keeps initData from binding twice and
     * onDestroy from unbinding an unbound service.
     */
    public boolean isRunning, serviceBound = false;

    public ArrayList<Double> mindfulnessList;
    public ArrayList<Double> focusList;
    public ArrayList<Double> fatigueList;
    public ArrayList<Double> emotionList;
    public ArrayList<Double> relaxationList;
    public ArrayList<Double> stressList;
    public ArrayList<Double> alphaRelativeList;
    public ArrayList<Double> betaRelativeList;
    public ArrayList<Double> thetaRelativeList;
    public ArrayList<Double> deltaRelativeList;
    public ArrayList<Double> gammaRelativeList;
    public ArrayList<Double> alphaAbsoluteList;
    public ArrayList<Double> betaAbsoluteList;
    public ArrayList<Double> thetaAbsoluteList;
    public ArrayList<Double> deltaAbsoluteList;
    public ArrayList<Double> gammaAbsoluteList;

    public Training training;

    /**
     * Kept so onDestroy can cancel requests that are still in flight.
     */
    public Call<Training> trainingCall;
    public Call<ResponseBody> firstUploadCall;
    public Call<ResponseBody> secondUploadCall;

    public long startTime = 0L;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AlgSdk algSdk;

    /**
     * Advanced once per tick of tickRunnable.
     */
    public int elapsedSeconds = 0;

    // Counts elapsed seconds and shows them as mm:ss
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Formats as minutes and seconds with zero padding, for example 125 gives 2 and 5,
            // shown as "02:05", and 600 gives "10:00". Minutes above 99 show three digits. The
            // runnable reposts itself every 1000 ms, so it keeps running until onDestroy clears
            // the handler.
            elapsedSeconds++;
            StringBuilder builder = new StringBuilder();
            int seconds = elapsedSeconds;
            int minutePart = seconds / 60;
            int secondPart = seconds % 60;
            if (minutePart < 10) {
                builder.append(0);
                builder.append(minutePart);
                builder.append(":");
            } else {
                builder.append(minutePart);
                builder.append(":");
            }
            if (secondPart < 10) {
                builder.append(0);
                builder.append(secondPart);
            } else {
                builder.append(secondPart);
            }
            binding.textTwo.setText(builder.toString());
            handler.postDelayed(this, 1000L);
        }
    };

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d(TAG, "onServiceConnected: ");
            ((ForegroundService.ServiceBinder) binder).getService().startForegroundNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected: ");
            serviceBound = false;
        }
    };

    /**
     * Inside this anonymous subclass, this is the receiver itself, so ValueRunnable gets the
     * receiver and reaches the screen through its activity field.
     */
    public final BroadcastReceiver gattReceiver = new DataReceiver(this) {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                Log.d(TAG, "onReceive: ACTION_GATT_CONNECTED");
                connectionState = 1;
                updateConnectionState(SleepActivity.this);
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connectionState = 2;
                updateConnectionState(SleepActivity.this);
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL".equals(action)) {
                connectionState = 1;
                updateConnectionState(SleepActivity.this);
                device = BleManager.getInstance(SleepActivity.this).device;
                // Once every notification channel is open, a command is written to the device.
                // Which command depends on whether the device name contains the model string.
                if (device.getName().contains("Dbay-EEGS")) {
                    BleManager.getInstance(SleepActivity.this).sendData(new byte[]{});
                } else {
                    BleManager.getInstance(SleepActivity.this).sendData(new byte[]{});
                }
            } else if ("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // The packet bytes and the battery and version strings share one bundle under
                // separate keys. Without the bundle, the broadcast is ignored.
                Bundle extras = intent.getBundleExtra("com.gallatro.bluetooth.le.EXTRA_DATA");
                if (extras != null) {
                    byte[] data = extras.getByteArray("com.gallatro.bluetooth.le.EXTRA_DATA");
                    if (data != null) {
                        // Received data is handled off the main thread
                        ExecutorService executor = AppInfo.executor;
                        // Packet handling runs on the shared executor. If that executor has been
                        // shut down, the packet is dropped rather than risking a
                        // RejectedExecutionException.
                        if (!executor.isShutdown()) {
                            executor.execute(new ValueRunnable(this, data));
                        }
                    }
                    String battery = extras.getString("com.gallatro.bluetooth.le.EXTRA_DATA_BATTERY");
                    String version = extras.getString("com.gallatro.bluetooth.le.EXTRA_DATA_VERSION");
                    // TextUtils.isEmpty treats null and "" alike, so a missing battery or version
                    // extra simply skips the log line.
                    if (!TextUtils.isEmpty(battery)) {
                        Log.d(TAG, "onReceive: " + String.format("", battery));
                    }
                    if (!TextUtils.isEmpty(version)) {
                        Log.d(TAG, "onReceive: " + String.format("", version));
                    }
                }
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, false);

        // Taken from the manager at start; the notify-all broadcast refreshes it later.
        device = BleManager.getInstance(this).device;

        LoadingDialogHelper.showDialog(this);

        algSdk = AlgSdk.init(this, "", "", new AlgInitCallback(this) {
            @Override
            public void onSdkInitFail(AlgException e) {
                // Here this is the init callback, which reaches the screen through its activity
                // field. runOnUiThread makes both outcomes touch views on the main thread
                // whichever thread the SDK calls back on.
                runOnUiThread(new ValueRunnable(this, e.getMessage()));
            }

            @Override
            public void onSdkInitSuccess() {
                runOnUiThread(new SessionRunnable(this));
            }
        });

        // The receiver listens only for these five actions; anything else never reaches onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED");
        filter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE");
        filter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL");
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        registerReceiver(gattReceiver, filter);

        binding.textOne.setOnClickListener(new ActionClickListener(this));
        binding.imageTwo.setOnClickListener(new MultiClickListener(this));

        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(
                binding.firstView, "rotation", 0, 360);
        // The pivot sits 10 dp from the left and 10 + 167.5 = 177.5 dp from the top, so the view
        // swings around a point below itself.
        float pivotOneX = ScreenAdapter.dpToPx(10);
        float pivotOneY = ScreenAdapter.dpToPx(10) + ScreenAdapter.dpToPx(167.5F);
        binding.firstView.setPivotX(pivotOneX); // 设置旋转中心点的横坐标
        binding.firstView.setPivotY(pivotOneY); // 设置旋转中心点的纵坐标
        animatorOne.setStartDelay(200);
        animatorOne.setDuration(2600); // 设置动画持续时间
        animatorOne.setInterpolator(new LinearInterpolator()); // 设置插值器，使动画过程是匀速的
        animatorOne.setRepeatCount(ObjectAnimator.INFINITE); // 设置动画重复次数，ObjectAnimator.INFINITE为无限循环
        animatorOne.setRepeatMode(ObjectAnimator.RESTART); // 重播模式

        ObjectAnimator animatorTwo = ObjectAnimator.ofFloat(
                binding.secondView, "rotation", 0, 360);
        // Second pivot at 8 dp and 8 + 137.5 = 145.5 dp. With a 3.6 s period against 2.6 s after a
        // 200 ms delay, the two rotations drift out of step.
        float pivotTwoX = ScreenAdapter.dpToPx(8);
        float pivotTwoY = ScreenAdapter.dpToPx(8) + ScreenAdapter.dpToPx(137.5F);
        binding.secondView.setPivotX(pivotTwoX); // 设置旋转中心点的横坐标
        binding.secondView.setPivotY(pivotTwoY); // 设置旋转中心点的纵坐标
        animatorTwo.setDuration(3600); // 设置动画持续时间
        animatorTwo.setInterpolator(new LinearInterpolator()); // 设置插值器，使动画过程是匀速的
        animatorTwo.setRepeatCount(ObjectAnimator.INFINITE); // 设置动画重复次数，ObjectAnimator.INFINITE为无限循环
        animatorTwo.setRepeatMode(ObjectAnimator.RESTART); // 重播模式

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorOne, animatorTwo);
        animatorSet.start();

        if (!serviceBound) {
            Intent serviceIntent = new Intent(this, ForegroundService.class);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The session fields are reset before the teardown steps that follow.
        status = STATUS.NONE;
        startTime = 0L;

        // algSdk stays null until init returns, so the reset is skipped if the screen closes
        // before that.
        if (algSdk != null) {
            algSdk.sleepReset();
        }

        unregisterReceiver(gattReceiver);

        // Unlike the broadcast branch, this one checks device and its name for null before
        // choosing the closing command.
        if (device != null && device.getName() != null && device.getName().contains("Dbay-EEGS")) {
            BleManager.getInstance(this).sendData(new byte[]{});
        } else {
            BleManager.getInstance(this).sendData(new byte[]{});
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有消息和回调
        }

        // Cancelling stops requests still in flight. Nulling each field means a later pass finds
        // nothing to cancel.
        if (trainingCall != null && !trainingCall.isCanceled()) {
            trainingCall.cancel();
            trainingCall = null;
        }
        if (firstUploadCall != null && !firstUploadCall.isCanceled()) {
            firstUploadCall.cancel();
            firstUploadCall = null;
        }
        if (secondUploadCall != null && !secondUploadCall.isCanceled()) {
            secondUploadCall.cancel();
            secondUploadCall = null;
        }

        // unbindService throws IllegalArgumentException for a connection that is not bound.
        // Because serviceBound is set when binding is requested, the catch covers a bind that
        // never took effect.
        try {
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (Exception e) {
            Log.e(TAG, "stopService: ", e);
        }
    }

    /**
     * Runs SignalRunnable on the UI thread. The receiver calls this right after each
     * connectionState change.
     */
    public static void updateConnectionState(final SleepActivity activity) {
        activity.runOnUiThread(new SignalRunnable(activity));
    }

    public enum STATUS {
        NONE,
        START,
        DATA,
        STOP
    }

    /**
     * The licence callback of this screen; the runnables it posts reach the screen through
     * activity.
     */
    public abstract static class AlgInitCallback implements AlgSdkInitCallback {
        /**
         * The screen the posted runnables act on, reached from anonymous subclasses through this
         * field.
         */
        public final SleepActivity activity;

        public AlgInitCallback(SleepActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The headband broadcasts of this screen; the packet runnables reach the screen through
     * activity.
     */
    public abstract static class DataReceiver extends BroadcastReceiver {
        /**
         * The screen the packet runnables act on, reached from the anonymous gattReceiver through
         * this field.
         */
        public final SleepActivity activity;

        public DataReceiver(SleepActivity activity) {
            this.activity = activity;
        }
    }
}
