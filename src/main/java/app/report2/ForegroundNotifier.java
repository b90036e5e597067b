/*
 * Registered once by SdkState.start. It counts started activities, setting the foreground flag and
 * notifying listeners on the first start and the last stop. Each resume records the front activity
 * class. When a pending launcher is set and that class is in the session's excluded classes, the
 * launcher runs once. Created activities are tracked until destroyed, so dismiss can finish them
 * all.
 */
package app.report2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: whether it is in the foreground, which activity class is in front,
 * and a status screen waiting for an excluded activity to come to the front.
 */
public final class ForegroundNotifier implements Application.ActivityLifecycleCallbacks {
    public final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    public Class<?> activityClass;
    public Runnable pendingLauncher;
    public boolean foreground;

    private final List<Activity> activities = new ArrayList<>();
    private int started;

    /** Finishes every live activity, as before the process exits. */
    public void dismiss() {
        // Iterates a copy, so callbacks that change the list during finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // With A then B started, the count goes from 0 to 1, which notifies true, then to 2, which
        // does not.
        if (started++ == 0) setForeground(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityClass = activity.getClass();
        SessionInfo session = SdkState.sessionInfo;
        if (pendingLauncher != null && session != null && session.excludedClasses != null
                && session.excludedClasses.contains(activityClass)) {
            Runnable launcher = pendingLauncher;
            // Cleared before running, so the launcher fires only once even if it leads to another
            // resume.
            pendingLauncher = null;
            launcher.run();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at 0 when an activity that started before registration stops,
        // so no extra false is sent.
        if (started > 0 && --started == 0) setForeground(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    private void setForeground(boolean value) {
        foreground = value;
        for (ForegroundListener listener : listeners) listener.onForegroundChanged(value);
    }
}
