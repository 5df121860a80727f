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
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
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
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.StreamVolumeManager;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import playback.WakeLockManager;
import playback.WifiLockManager;

import app.callback.ActionClickListener;
import app.callback.PlaySignalUploadCallback;
import app.callback.TaskRunnable;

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

import playbackutil.HandlerWrapper;

import retrofit2.Call;

import bluetooth.BluetoothLeService2;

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
        StatusBarUtils.setLightStatusBar(this, false);
        bluetoothDevice = BluetoothLeService2.getInstance(this).device;
        Intent intent = getIntent();
        musicId = intent.getStringExtra("music_id");
        musicUrl = intent.getStringExtra("music_url");
        musicImage = intent.getStringExtra("music_image");
        String musicName = intent.getStringExtra("music_name");
        String musicDuration = intent.getStringExtra("music_duration");
        binding.secondLabel.setText(musicDuration);
        binding.firstLabel.setText(musicName);
        LoadingDialogHelper.showDialog(PlayActivity.this);
        algSdk = AlgSdk.init(this, "", "",
                new AlgSdkInitCallback() {
                    @Override
                    public void onSdkInitSuccess() {
                        PlayActivity.this.runOnUiThread(new TaskRunnable(this));
                    }

                    @Override
                    public void onSdkInitFail(AlgException e) {
                        String message = e.getMessage();
                        PlayActivity.this.runOnUiThread(
                                new androidx.constraintlayout.motion.widget.a_2(this, message));
                    }
                });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL");
        registerReceiver(gattReceiver, intentFilter);
        binding.firstImage.setOnClickListener(new ActionClickListener(this));
        ObjectAnimator rotationYAnimator1 = ObjectAnimator.ofFloat(binding.firstOverlay, "rotation", 0f, 360f);
        float dotX1 = ScreenAdapter.dpToPx(10f);
        float dotY1 = ScreenAdapter.dpToPx(167.5f) + ScreenAdapter.dpToPx(10f);
        binding.firstOverlay.setPivotX(dotX1);
        binding.firstOverlay.setPivotY(dotY1);
        rotationYAnimator1.setStartDelay(200L);
        rotationYAnimator1.setDuration(2600L);
        rotationYAnimator1.setInterpolator(new LinearInterpolator());
        rotationYAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        rotationYAnimator1.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator rotationYAnimator2 = ObjectAnimator.ofFloat(binding.secondOverlay, "rotation", 0f, 360f);
        float dotX2 = ScreenAdapter.dpToPx(8f);
        float dotY2 = ScreenAdapter.dpToPx(137.5f) + ScreenAdapter.dpToPx(8f);
        binding.secondOverlay.setPivotX(dotX2);
        binding.secondOverlay.setPivotY(dotY2);
        rotationYAnimator2.setDuration(3600L);
        rotationYAnimator2.setInterpolator(new LinearInterpolator());
        rotationYAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        rotationYAnimator2.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotationYAnimator1, rotationYAnimator2);
        animatorSet.start();
        Glide.b(this).f.c(this).load(musicImage).into(binding.thirdImage);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        // a builder may build only one player
        Assertions.d(!builder.r);
        builder.r = true;
        player = new SimpleExoPlayer(builder);
        MediaItem mediaItem = MediaItem.fromUri(musicUrl);
        ((BasePlayer) player).setMediaItems(Collections.singletonList(mediaItem), true);
        ((SimpleExoPlayer) player).f();
        ((BasePlayer) player).x(true);
        ((SimpleExoPlayer) player).A(this);
        if (!serviceBound) {
            bindService(new Intent(PlayActivity.this, ForegroundService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    @Override
    public void k0(boolean isPlaying) {
        Log.d(TAG, "onIsPlayingChanged: " + isPlaying);
        if (isPlaying) {
            binding.firstImage.setImageResource(R.drawable.img_pause);
        } else {
            binding.firstImage.setImageResource(R.drawable.img_play);
        }
    }

    @Override
    public void W(boolean a, int b) {
        Log.d(TAG, "onPlayWhenReadyChanged: " + a);
    }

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
        WorkManager
                .getInstance(this)
                .enqueueUniqueWork("EEGFileUpload", ExistingWorkPolicy.REPLACE, eegUploadWorkRequest);
    }

    public BluetoothDevice bluetoothDevice;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // release the player and everything it holds
            SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) player;
            simpleExoPlayer.q0();
            if (Util.a < 21) {
                AudioTrack audioTrack = simpleExoPlayer.o;
                if (audioTrack != null) {
                    audioTrack.release();
                    simpleExoPlayer.o = null;
                }
            }
            simpleExoPlayer.i.a(false);
            StreamVolumeManager streamVolumeManager = simpleExoPlayer.k;
            StreamVolumeManager.VolumeChangeReceiver volumeReceiver = streamVolumeManager.e;
            if (volumeReceiver != null) {
                try {
                    streamVolumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    com.google.android.exoplayer2.util.Log.d("StreamVolumeManager",
                            "Error unregistering stream volume receiver", e);
                }
                streamVolumeManager.e = null;
            }
            WakeLockManager wakeLockManager = simpleExoPlayer.l;
            wakeLockManager.d = false;
            wakeLockManager.a();
            WifiLockManager wifiLockManager = simpleExoPlayer.m;
            wifiLockManager.d = false;
            wifiLockManager.a();
            AudioFocusManager audioFocusManager = simpleExoPlayer.j;
            audioFocusManager.c = null;
            audioFocusManager.a();
            simpleExoPlayer.d.q0();
            AnalyticsCollector analyticsCollector = simpleExoPlayer.h;
            HandlerWrapper analyticsHandler = analyticsCollector.h;
            Assertions.e(analyticsHandler);
            analyticsHandler.c(new androidx.constraintlayout.helper.widget.a_2(analyticsCollector));
            simpleExoPlayer.l0();
            Surface surface = simpleExoPlayer.q;
            if (surface != null) {
                surface.release();
                simpleExoPlayer.q = null;
            }
            if (simpleExoPlayer.F) {
                throw new NullPointerException();
            }
            simpleExoPlayer.C = Collections.emptyList();
            player = null;
        }
        unregisterReceiver(gattReceiver);
        if (bluetoothDevice.getName().contains("Dbay-EEGS")) {
            BluetoothLeService2.getInstance(PlayActivity.this).sendData(new byte[]{});
        } else {
            BluetoothLeService2.getInstance(PlayActivity.this).sendData(new byte[]{});
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (startCall != null && !startCall.T()) {
            startCall.cancel();
            startCall = null;
        }

        if (endCall != null && !endCall.T()) {
            endCall.cancel();
            endCall = null;
        }
        if (uploadCall != null && !uploadCall.T()) {
            uploadCall.cancel();
            uploadCall = null;
        }
        try {
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } catch (Exception ex) {
            Log.e(TAG, "stopService: ", ex);
        }
    }

    public ArrayList<Double> sampleSeriesA;

    public ArrayList<Double> sampleSeriesB;
    public ArrayList<Double> sampleSeriesC;
    public ArrayList<Double> sampleSeriesD;
    public ArrayList<Double> sampleSeriesI;
    public ArrayList<Double> sampleSeriesJ;
    public ArrayList<Double> sampleSeriesQ;
    public ArrayList<Double> sampleSeriesR;
    public ArrayList<Double> sampleSeriesS;
    public ArrayList<Double> sampleSeriesT;
    public ArrayList<Double> sampleSeriesU;
    public ArrayList<Double> sampleSeriesV;
    public ArrayList<Double> sampleSeriesW;
    public ArrayList<Double> sampleSeriesX;
    public ArrayList<Double> sampleSeriesY;
    public ArrayList<Double> sampleSeriesZ;

    @Override
    public void u(int playbackState) {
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
            case Player.STATE_ENDED:
                Log.d(TAG, "onPlaybackStateChanged: Player.STATE_ENDED");
                this.status = STATUS.STOP;
                LoadingDialogHelper.showDialog(PlayActivity.this);
                Map<String, String> map = new HashMap<>();
                map.put("duration", String.valueOf(((SimpleExoPlayer) player).N()));
                endCall = apiService.finishTraining(training.getTrainingId(), map);
                endCall.enqueue(new PlaySignalUploadCallback(PlayActivity.this));
                break;
        }
    }


    public BufferedWriter csvWriter;

    public enum STATUS {
        NONE, START, DATA, STOP
    }

    public STATUS status = STATUS.NONE;

    public boolean serviceBound = false;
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
            Log.d(TAG, "onServiceDisconnected: ");
            serviceBound = false;
        }
    };

    public final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                connectionState = 1;
                runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(PlayActivity.this));
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connectionState = 2;
                runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(PlayActivity.this));
            } else if ("com.gallatro.bluetooth.le.ACTION_GATT_NOTIFY_ALL".equals(action)) {
                connectionState = 1;
                runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(PlayActivity.this));
                bluetoothDevice = BluetoothLeService2.getInstance(PlayActivity.this).device;
                if (bluetoothDevice.getName().contains("Dbay-EEGS")) {
                    BluetoothLeService2.getInstance(PlayActivity.this).sendData(new byte[]{});
                } else {
                    BluetoothLeService2.getInstance(PlayActivity.this).sendData(new byte[]{});
                }
            } else if ("com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                final Bundle bundle = intent.getBundleExtra("com.gallatro.bluetooth.le.EXTRA_DATA");
                if (bundle != null) {
                    final byte[] bytes = bundle.getByteArray("com.gallatro.bluetooth.le.EXTRA_DATA");
                    if (null != bytes) {
                        AppInfo.executor.execute(new androidx.constraintlayout.motion.widget.a_2(this, bytes));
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

    public int connectionState = 1;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && ((SimpleExoPlayer) player).N() != -9223372036854775807L) {
                long time = ((SimpleExoPlayer) player).N() - ((SimpleExoPlayer) player).Y();
                binding.secondLabel.setText(new SimpleDateFormat("").format(new Date(time)));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public Training training;
    public Call<Training> startCall;
    public Call<ResponseBody> endCall;
}
