package com.gallatro.sleep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.LoadingDialogHelper;
import app.util.PrefsUtils;
import backend.SleepBackend;
import bluetooth.BleManager;
import com.gallatro.sleep.entity.User;
import com.gallatro.sleep.service.ForegroundService;
import network.ApiClient;
import network.ApiService;

/**
 * Every test runs the app against one stand-in backend on this machine, with the app's
 * process-wide singletons reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final SleepBackend backend;

    static {
        try {
            backend = SleepBackend.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("sleep.server", backend.url());
    }

    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        ApiClient.instance = null;
        BleManager.instance = null;
        LoadingDialogHelper.dialog = null;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * Lets the app's clock run with the real one until the condition holds, while the backend and
     * the player work on their own threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** What Android does for a bound session screen: it hands over the foreground service's binder. */
    public void bindForegroundService() {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ForegroundService.class),
                Robolectric.buildService(ForegroundService.class).create().get().onBind(null));
    }

    /**
     * What Android does at process start on a phone that is online: the network is validated and
     * the manifest's startup provider starts WorkManager.
     */
    public void startProviders() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    public ApiService api() {
        return ApiClient.getInstance(app).retrofit.create(ApiService.class);
    }

    /** Logs in by SMS as the app does and stores the tokens where the app keeps them. */
    public User login(String phone) throws Exception {
        Map<String, String> sms = new HashMap<>();
        sms.put("phoneNumber", phone);
        api().sendSms(sms).execute();
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("verificationCode", backend.smsCodes.get(phone));
        User user = api().loginWithSms(params).execute().body();
        PrefsUtils.putString(app, "auth-token", user.getToken());
        PrefsUtils.putString(app, "refresh-token", user.getRefreshToken());
        PrefsUtils.putString(app, "mm-token", user.getMmToken());
        return user;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
