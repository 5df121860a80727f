/*
 * Runs once per process when the application starts. It publishes itself through the static
 * instance and sets up the UMConfigure analytics SDK and the share platform keys and file
 * providers. It then installs a process-wide uncaught-exception handler.
 */
package com.gallatro.sleep;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.CrashHandler;
import app.util.PrefsUtils;

public class SleepApp extends Application {

    public static SleepApp instance;
    public List<Activity> activities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities = new ArrayList<>();
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, null, null);
        // preInit always runs, but full init runs only when the stored umeng_tag preference is
        // non-empty.
        if (!TextUtils.isEmpty(PrefsUtils.getString(this, "umeng_tag", ""))) {
            UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.gallatro.sleep.fileprovider");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.gallatro.sleep.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.gallatro.sleep.fileprovider");

        // Reuses an existing CrashHandler singleton if one is already set, and creates it
        // otherwise.
        if (CrashHandler.instance == null)
            CrashHandler.instance = new CrashHandler();
        CrashHandler handler = CrashHandler.instance;
        handler.application = this;
        registerActivityLifecycleCallbacks(handler.activityStack);
        // The current default handler is read before the next call replaces it; in the reverse
        // order this field would capture the crash handler itself.
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

}
