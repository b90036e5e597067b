/*
 * Reacts only to the resume of the activity it was built with. On that resume it unregisters the
 * watcher stored in PaySignChecker, clears that reference and launches pollSignStatus; every other
 * lifecycle event is ignored.
 */
package app.pay.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.launch
import util.ToastUtil

/**
 * watch the resume event of the [activity] passed in,
 * launch a coroutine to poll the sign result to determine whether sign success or not.
 */
internal class ResumeActivityWatcher(
    private val activity: Activity
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(resumeActivity: Activity) {
        ToastUtil.log("onActivityResumed ${resumeActivity.javaClass.name}")
        // Resumes of other activities are ignored. Unregistering and clearing before launching
        // means one registration leads to one poll.
        if (this.activity == resumeActivity) {
            PaySignChecker.lifecycleWatcher?.let {
                (resumeActivity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
            }
            PaySignChecker.lifecycleWatcher = null
            AccountRepository.scope.launch {
                PaySignChecker.pollSignStatus()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
