/*
 * Screen adaptation helpers that rescale by overwriting xdpi in DisplayMetrics objects, so that
 * dpToPx later converts lengths as value * xdpi / 72. adaptDensity picks an xdpi from the screen
 * height. applyXdpi writes it to both the given resources and the application's resources,
 * including any DisplayMetrics held in their fields, found by reflection. The file also reads an
 * OUID from an OpenID service and reports the screen orientation.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.gallatro.sleep.SleepApp;
import com.gallatro.sleep.guide.GuideConfig;
import openid.OpenIdManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/*
* 屏幕适配器
* */

public class ScreenAdapter {

    /**
     * Fields of type DisplayMetrics found on the first applyXdpi call; later calls reuse them
     * instead of scanning the class hierarchy again.
     */
    public static List<Field> cachedFields;

    /**
     * 设置自定义 dpi
     *
     * @param resources resources
     * @param basicPx   以基本长度为目标，单位 dp
     * @return The resources with adapted dpi.
     */
    public static Resources adaptDensity(Resources resources, int basicPx) {
        // Chosen so that basicPx units span the full screen height; e.g. a height of 1440 px and
        // basicPx 720 give 72 * 1440 / 720 = 144, and dpToPx(720) then returns 1440.
        float targetXdpi =
                (72f * (resources.getDisplayMetrics().heightPixels + 0)) / (float) basicPx;
        applyXdpi(resources, targetXdpi);
        return resources;
    }

    public static void applyXdpi(Resources resources, float targetXdpi) {
        resources.getDisplayMetrics().xdpi = targetXdpi;
        SleepApp.instance.getResources().getDisplayMetrics().xdpi = targetXdpi;

        if (cachedFields == null) {
            cachedFields = new ArrayList<>();
            Class resourcesClass = resources.getClass();
            Field[] fieldArray = resourcesClass.getDeclaredFields();
            // Walks from the runtime class up through each superclass, stopping after Object,
            // whose superclass is null.
            while (fieldArray != null) {
                for (Field field : fieldArray) {
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics tmpDm = null;
                        try {
                            tmpDm = (DisplayMetrics) field.get(resources);
                        } catch (Exception e) {
                            // XXX: pass exception
                        }
                        // Only fields that hold a DisplayMetrics on this instance are cached and
                        // updated.
                        if (tmpDm != null) {
                            cachedFields.add(field);
                            tmpDm.xdpi = targetXdpi;
                        }
                    }
                }
                resourcesClass = resourcesClass.getSuperclass();
                if (resourcesClass == null) {
                    break;
                }
                fieldArray = resourcesClass.getDeclaredFields();
            }
        } else {
            // The cache is built from the first resources object seen; lookups that fail on
            // another object are logged and skipped.
            for (Field field : cachedFields) {
                try {
                    DisplayMetrics tmpDm = (DisplayMetrics) field.get(resources);
                    if (tmpDm != null) {
                        tmpDm.xdpi = targetXdpi;
                    }
                } catch (Exception ex) {
                    ErrorLog.logError("applyMetricsFields: ", ex, "AdaptScreenUtils");
                }
            }
        }
    }

    public static String getOuid(Context context) {
        if (!GuideConfig.enabled) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdManager manager = OpenIdManager.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        String ouid;
        // Holding the manager's monitor lets only one caller bind or query at a time.
        synchronized (manager) {
            // Refused on the main thread because the binding below can block for up to three
            // seconds.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (manager.openIdService == null) {
                // 绑定 OpenID 服务，最多等待 3 秒连接
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                if (applicationContext.bindService(intent, manager.serviceConnection, Context.BIND_AUTO_CREATE)) {
                    synchronized (manager.lock) {
                        try {
                            // Waits until notified on the lock or until three seconds pass; if the
                            // service is still unset afterwards, an empty string is returned.
                            manager.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (manager.openIdService == null) {
                    ouid = "";
                } else {
                    try {
                        ouid = manager.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        // Remote failures also yield an empty string rather than an exception.
                        ouid = "";
                    }
                }
            } else {
                try {
                    ouid = manager.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ouid = "";
                }
            }
        }
        return ouid;
    }


    /**
     *  获取屏幕方向
     *  @return 返回 true 屏幕为竖屏；否则返回 flase
     * */
    public static boolean isPortrait(){
        return SleepApp.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * 返回 dp 在当前屏幕下的 px 值
     */
    public static int dpToPx(float dpValue) {
        float xdpi = SleepApp.instance.getResources().getDisplayMetrics().xdpi;
        // Adds 0.5 before truncating to round to the nearest pixel; e.g. 10 units at xdpi 100 give
        // 13.89 + 0.5, truncated to 14.
        return (int) (dpValue * xdpi / 72 + 0.5);
    }

}
