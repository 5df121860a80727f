/*
 * Tracks live activities by registering as application lifecycle callbacks. Each creation appends
 * to the list and each destruction removes that instance. The other callbacks do nothing.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Every live activity of the app, in the order they were created.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Oldest first; an entry stays in the list until its onActivityDestroyed runs.
     */
    public final List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove(Object) drops only the first matching instance; an activity that was never added
        // leaves the list unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
