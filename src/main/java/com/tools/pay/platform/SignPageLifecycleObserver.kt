/*
 * Completes SignPageCoroutine's continuation once, from lifecycle events, removing itself first. A
 * pause sets the shared flag. A later resume launches PaySignChecker.pollSignStatus in the
 * activity's lifecycleScope and resumes with that Job. A destroy resumes with
 * LifecycleDestroyedException instead.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.pay.core.PaySignChecker

// Resumes the continuation when the activity comes back after a pause, or fails it when the activity is destroyed.
class SignPageLifecycleObserver(
    private val paused: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Job>,
    private val activity: Activity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Adding an observer to an already-resumed activity replays ON_RESUME at once;
                // this guard ignores it until the user has actually left.
                if (!paused.element) {
                    return
                }
                owner.lifecycle.removeObserver(this)
                // Cancellation may have completed the continuation already, and resuming twice
                // would throw.
                if (continuation.isActive) {
                    continuation.resumeWith(
                        runCatching {
                            (activity as LifecycleOwner).lifecycleScope.launch {
                                PaySignChecker.pollSignStatus()
                            }
                        }
                    )
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // The observer stays registered for the resume or destroy that follows.
                paused.element = true
                return
            }

            Lifecycle.Event.ON_DESTROY -> {
                owner.lifecycle.removeObserver(this)
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(LifecycleDestroyedException()))
                }
            }

            else -> return
        }
    }
}
