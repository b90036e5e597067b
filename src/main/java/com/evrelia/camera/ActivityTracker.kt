/*
 * Supplies an Application.ActivityLifecycleCallbacks implementation that holds a MainInitializer
 * reference. Every callback body is empty, so once MainInitializer registers it, activity
 * lifecycle events pass through without any action here.
 */
package com.evrelia.camera

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(private val owner: MainInitializer) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
