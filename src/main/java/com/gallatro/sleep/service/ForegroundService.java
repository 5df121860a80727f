/*
 * Service that, once startForegroundNotification is called, runs in the foreground with an ongoing
 * silent notification that opens PlayActivity. While running it holds a partial wake lock and a
 * high-performance Wi-Fi lock, so work continues with the screen off. onDestroy removes the
 * notification and releases both locks, and clients reach the instance through ServiceBinder.
 */
package com.gallatro.sleep.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.gallatro.sleep.R;
import com.gallatro.sleep.ui.PlayActivity;

public class ForegroundService extends Service
{
    /**
     * Created once in the constructor; every bind returns this same ServiceBinder.
     */
    public final IBinder binder;
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    
    public class ServiceBinder extends Binder
    {
        public ForegroundService getService()
        {
            return ForegroundService.this;
        }
    }
    
    public ForegroundService()
    {
        this.binder=new ServiceBinder();
    }
    
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d("background_mode", "onCreate: ");
        
    }
    
    public final NotificationManager getNotificationManager()
    {
        return (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
    }
    
    @SuppressLint("WakelockTimeout")
    public void startForegroundNotification()
    {
        // Notification channels exist only from API 26, and creating a channel with an existing id
        // does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("sleep_channel_id", "训练通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("训练时显示通知");
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
        Intent notificationIntent = new Intent(this, PlayActivity.class);
        // From API 31 a PendingIntent must declare mutability, and this one is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,notificationIntent,PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this,"sleep_channel_id")
                .setContentTitle("训练通知")
                .setContentText("您正在使用眠小羊的睡眠或音频训练")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_sleep)
                .build();
        // The same id 1 is used for notify and startForeground, so cancel(1) in onDestroy removes
        // it.
        getNotificationManager().notify(1,notification);
        startForeground(1 , notification);
        
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "backgroundmode:wakelock");
        // Acquired with no timeout, hence the lint suppression; it stays held until onDestroy
        // releases it.
        wakeLock.acquire();
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mylock");
        // Keeps Wi-Fi in high-performance mode for as long as the lock is held.
        wifiLock.acquire();
        
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Leaves the foreground state and removes its notification; the cancel call also clears
        // the copy posted through notify.
        stopForeground(true);
        getNotificationManager().cancel(1);
        // The null check covers the case where startForegroundNotification never ran.
        if(wakeLock != null)
        {
            wakeLock.release();
            wakeLock = null;
        }
    
        //当还持有wifi锁时释放
        if(wifiLock != null && wifiLock.isHeld())
        {
            wifiLock.release();
        }
    }
}
