/*
 * Plays one music track with ExoPlayer while handling headband broadcasts: initData reads the
 * track extras, starts AlgSdk initialisation, registers gattReceiver, starts two endless rotation
 * animations, begins playback and binds ForegroundService. SDK and broadcast events are handed to
 * runnables that hold this activity, with UI work posted to the main thread and packet bytes run
 * on AppInfo.executor. When playback ends, status becomes STOP and the track duration is sent with
 * updateTraining for the current training. onDestroy releases the player, unregisters the
 * receiver, sends a headband command, clears the handler and cancels pending calls before
 * unbinding the service.
 */
package com.gallatro.sleep.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.gallatro.alglibrary.AlgException;
import com.gallatro.alglibrary.AlgSdk;
import com.gallatro.alglibrary.AlgSdkInitCallback;
import com.gallatro.sleep.R;
import com.gallatro.sleep.base.BaseActivity;
import com.gallatro.sleep.databinding.ActivityPlayBinding;
import com.gallatro.sleep.entity.Training;
import com.gallatro.sleep.service.ForegroundService;
import com.gallatro.sleep.worker.EEGUploadWorker;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import app.callback.ActionClickListener;
import app.callback.PlaySignalUploadCallback;
import app.callback.SessionRunnable;
import app.callback.TaskRunnable;
import app.callback.ValueRunnable;

import java.io.BufferedWriter;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.util.AppInfo;
import app.util.LoadingDialogHelper;
import app.util.ScreenAdapter;
import app.util.StatusBarUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;

import bluetooth.BleManager;

public class PlayActivity extends BaseActivity<ActivityPlayBinding> implements Player.Listener {

    private static final String TAG = "PlayActivity";

    public AlgSdk algSdk;
    public String musicId;
    public String musicUrl;
    public String musicImage;
    public int pendingIndex = -1;
    public ExoPlayer player;
    public Call<ResponseBody> uploadCall;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, false);
        // Takes the device BleManager holds now; the NOTIFY_ALL branch of gattReceiver reads it
        // again later.
        bluetoothDevice = BleManager.getInstance(this).device;
        Intent intent = getIntent();
        musicId = intent.getStringExtra("music_id");
        musicUrl = intent.getStringExtra("music_url");
        musicImage = intent.getStringExtra("music_image");
        String musicName = intent.getStringExtra("music_name");
        String musicDuration = intent.getStringExtra("music_duration");
        // textView5 is also where progressTicker writes the remaining time.
        binding.textView5.setText(musicDuration);
        binding.textView32.setText(musicName);
        LoadingDialogHelper.showDialog(PlayActivity.this);
        algSdk = AlgSdk.init(this, "", "",
                new AlgInitCallback(this) {
                    @Override
                    public void onSdkInitSuccess() {
                        PlayActivity.this.runOnUiThread(new TaskRunnable(this));
                    }

                    @Override
                    public void onSdkInitFail(AlgException e) {
                        String message = e.getMessage();
                        PlayActivity.this.runOnUiThread(
                                new ValueRunnable(this, message));
                    }
                });

        // Only broadcasts with these five actions reach gattReceiver, which tests the same
        // literals and stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL");
        registerReceiver(gattReceiver, intentFilter);
        // The play/pause button; onIsPlayingChanged swaps its image to follow the player state.
        binding.edtNewDevicePassword.setOnClickListener(new ActionClickListener(this));
        ObjectAnimator rotationYAnimator1 = ObjectAnimator.ofFloat(binding.first, "rotation", 0f, 360f);
        // Each view turns about its pivot point; for the first it is 10 dp across and 167.5 + 10 =
        // 177.5 dp down, converted to pixels.
        float dotX1 = ScreenAdapter.dpToPx(10f);
        float dotY1 = ScreenAdapter.dpToPx(167.5f) + ScreenAdapter.dpToPx(10f);
        binding.first.setPivotX(dotX1);
        binding.first.setPivotY(dotY1);
        // The first view starts after 200 ms and turns once per 2600 ms, the second starts at once
        // and turns once per 3600 ms; both repeat endlessly at constant speed.
        rotationYAnimator1.setStartDelay(200L);
        rotationYAnimator1.setDuration(2600L);
        rotationYAnimator1.setInterpolator(new LinearInterpolator());
        rotationYAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        rotationYAnimator1.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator rotationYAnimator2 = ObjectAnimator.ofFloat(binding.second, "rotation", 0f, 360f);
        float dotX2 = ScreenAdapter.dpToPx(8f);
        float dotY2 = ScreenAdapter.dpToPx(137.5f) + ScreenAdapter.dpToPx(8f);
        binding.second.setPivotX(dotX2);
        binding.second.setPivotY(dotY2);
        rotationYAnimator2.setDuration(3600L);
        rotationYAnimator2.setInterpolator(new LinearInterpolator());
        rotationYAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        rotationYAnimator2.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotationYAnimator1, rotationYAnimator2);
        animatorSet.start();
        Glide.with(this).load(musicImage).into(binding.iv);
        player = new ExoPlayer.Builder(this).build();
        MediaItem mediaItem = MediaItem.fromUri(musicUrl);
        // true resets the position to the start of the single item; prepare() begins loading and
        // playWhenReady starts playback once it is ready.
        player.setMediaItems(Collections.singletonList(mediaItem), true);
        player.prepare();
        player.setPlayWhenReady(true);
        // From here on this activity receives the playing and state callbacks below.
        player.addListener(this);
        // serviceBound is set when binding is requested, not on connection, so a repeated call
        // would not bind again; onDestroy reads it to decide whether to unbind.
        if (!serviceBound) {
            bindService(new Intent(PlayActivity.this, ForegroundService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.d(TAG, "onIsPlayingChanged: " + isPlaying);
        if (isPlaying) {
            binding.edtNewDevicePassword.setImageResource(R.drawable.img_pause);
        } else {
            binding.edtNewDevicePassword.setImageResource(R.drawable.img_play);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Log.d(TAG, "onPlayWhenReadyChanged: " + playWhenReady);
    }

    /**
     * Does nothing without a training or when <trainingId>.csv is absent from the app external
     * files directory; otherwise queues EEGUploadWorker with the training id under the key
     * training, allowed to run only with a network connection.
     */
    public final void uploadEegFile() {
        if (training == null) {
            return;
        }
        File external = getApplicationContext().getExternalFilesDir("");
        File eegFileName = new File(external, training.getTrainingId() + ".csv");
        if (!eegFileName.exists()) {
            Log.i(TAG, "");
            return;
        }
        Data data = new Data.Builder()
                .putString("training", training.getTrainingId())
                .build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest eegUploadWorkRequest = new OneTimeWorkRequest.Builder(EEGUploadWorker.class)
                .addTag("EEGFileUpload")
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        // The unique name EEGFileUpload with APPEND_OR_REPLACE chains this request after any
        // pending upload, or starts a new chain if the earlier one failed or was cancelled, so
        // uploads run one after another.
        WorkManager
                .getInstance(this)
                .enqueueUniqueWork("EEGFileUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, eegUploadWorkRequest);
    }

    public BluetoothDevice bluetoothDevice;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // release the player and everything it holds
            player.release();
            player = null;
        }
        // Pairs with the registerReceiver in initData; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(gattReceiver);
        // The name is checked for null before contains; either branch sends a command to the
        // headband through BleManager.
        if (bluetoothDevice != null && bluetoothDevice.getName() != null && bluetoothDevice.getName().contains("Dbay-EEGS")) {
            BleManager.getInstance(PlayActivity.this).sendData(new byte[]{});
        } else {
            BleManager.getInstance(PlayActivity.this).sendData(new byte[]{});
        }
        if (handler != null) {
            // A null token removes every pending callback and message, including a reposting
            // progressTicker.
            handler.removeCallbacksAndMessages(null);
        }
        if (startCall != null && !startCall.isCanceled()) {
            startCall.cancel();
            startCall = null;
        }

        if (endCall != null && !endCall.isCanceled()) {
            endCall.cancel();
            endCall = null;
        }
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
            uploadCall = null;
        }
        try {
            // unbindService throws for a connection that is not bound, hence the flag check and
            // the catch, which only logs.
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (Exception ex) {
            Log.e(TAG, "stopService: ", ex);
        }
    }

    /**
     * Per-metric series, each null until assigned.
     */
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

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.d(TAG, "onPlaybackStateChanged: Player.STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.d(TAG, "onPlaybackStateChanged: Player.STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                Log.d(TAG, "onPlaybackStateChanged: Player.STATE_READY");
                break;
            // training must be set before the track ends, or getTrainingId() throws
            // NullPointerException. getDuration() is in milliseconds, so a 3-minute track sends
            // duration=180000; the call is kept in endCall so onDestroy can cancel it.
            case Player.STATE_ENDED:
                Log.d(TAG, "onPlaybackStateChanged: Player.STATE_ENDED");
                this.status = STATUS.STOP;
                LoadingDialogHelper.showDialog(PlayActivity.this);
                Map<String, String> map = new HashMap<>();
                map.put("duration", String.valueOf(player.getDuration()));
                endCall = appComponent.updateTraining(training.getTrainingId(), map);
                endCall.enqueue(new PlaySignalUploadCallback(PlayActivity.this));
                break;
        }
    }


    public BufferedWriter csvWriter;

    /**
     * status starts at NONE, and the end of playback sets STOP.
     */
    public enum STATUS {
        NONE, START, DATA, STOP
    }

    public STATUS status = STATUS.NONE;

    public boolean serviceBound = false;
    /**
     * The service runs in this app, so the binder is cast directly; once connected the service is
     * asked to show its foreground notification.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected: ");
            ForegroundService.ServiceBinder binder = (ForegroundService.ServiceBinder) service;
            ForegroundService foregroundService = binder.getService();
            foregroundService.startForegroundNotification();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the flag so onDestroy skips unbindService.
            Log.d(TAG, "onServiceDisconnected: ");
            serviceBound = false;
        }
    };

    /**
     * Sets connectionState to 1 after CONNECTED or NOTIFY_ALL and 2 after DISCONNECTED, then posts
     * a SessionRunnable to the main thread after each change.
     */
    public final BroadcastReceiver gattReceiver = new DataReceiver(this) {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connectionState = 1;
                runOnUiThread(new SessionRunnable(PlayActivity.this));
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connectionState = 2;
                runOnUiThread(new SessionRunnable(PlayActivity.this));
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL".equals(action)) {
                connectionState = 1;
                runOnUiThread(new SessionRunnable(PlayActivity.this));
                // On NOTIFY_ALL the device is read again from BleManager and a command is sent to
                // it, branching on the device name.
                bluetoothDevice = BleManager.getInstance(PlayActivity.this).device;
                if (bluetoothDevice.getName().contains("Dbay-EEGS")) {
                    BleManager.getInstance(PlayActivity.this).sendData(new byte[]{});
                } else {
                    BleManager.getInstance(PlayActivity.this).sendData(new byte[]{});
                }
            } else if ("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // Packet bytes go to a ValueRunnable built with this receiver and run on
                // AppInfo.executor, off the main thread; the battery and version strings are only
                // logged.
                final Bundle bundle = intent.getBundleExtra("com.gallatro.bluetooth.le.EXTRA_DATA");
                if (bundle != null) {
                    final byte[] bytes = bundle.getByteArray("com.gallatro.bluetooth.le.EXTRA_DATA");
                    if (null != bytes) {
                        AppInfo.executor.execute(new ValueRunnable(this, bytes));
                    }
                    String battery = bundle.getString("com.gallatro.bluetooth.le.EXTRA_DATA_BATTERY");
                    String version = bundle.getString("com.gallatro.bluetooth.le.EXTRA_DATA_VERSION");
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

    /**
     * Starts at 1, the same value the connected actions set.
     */
    public int connectionState = 1;

    /**
     * Bound to the main looper, so progressTicker runs on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the remaining time each second: with duration 180000 ms and position 60000 ms it
     * formats 120000 ms. It skips the update while the duration is C.TIME_UNSET but reposts itself
     * either way, until onDestroy clears the handler.
     */
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.getDuration() != C.TIME_UNSET) {
                long time = player.getDuration() - player.getCurrentPosition();
                binding.textView5.setText(new SimpleDateFormat("").format(new Date(time)));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Current training; uploadEegFile and the playback-end request both read its id.
     */
    public Training training;
    /**
     * startCall and endCall are cancelled in onDestroy if still pending.
     */
    public Call<Training> startCall;
    public Call<ResponseBody> endCall;

    /**
     * The licence callback of this screen; the runnables it posts reach the screen through
     * activity.
     */
    public abstract static class AlgInitCallback implements AlgSdkInitCallback {
        public final PlayActivity activity;

        public AlgInitCallback(PlayActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The headband broadcasts of this screen; the packet runnables reach the screen through
     * activity.
     */
    public abstract static class DataReceiver extends BroadcastReceiver {
        public final PlayActivity activity;

        public DataReceiver(PlayActivity activity) {
            this.activity = activity;
        }
    }
}
