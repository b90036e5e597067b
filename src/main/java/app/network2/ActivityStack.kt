/*
 * Works only once registered as the application's lifecycle callbacks. Creation appends an
 * activity, resume moves it to the end, destroy removes it, and start and stop count how many
 * activities are visible. topActivity is therefore the most recently resumed activity that still
 * exists.
 */
package app.network2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's living activities in start order, and whether the app is in the foreground (some
 * activity started and not yet stopped).
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()
    /**
     * With A and B started and A then stopped, the count is 1, so foreground stays true until B
     * stops too.
     */
    private var startedCount = 0

    val topActivity: Activity?
        get() = activities.lastOrNull()

    val foreground: Boolean
        get() = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity is on top, also when it was created before the others.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
