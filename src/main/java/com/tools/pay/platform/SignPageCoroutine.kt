/*
 * Suspends the caller until the activity comes back from the signing page, by registering a
 * SignPageLifecycleObserver that shares a fresh paused flag and resumes the continuation. Any
 * throwable clears PaySignChecker.callback after reporting -4 to it.
 */
package com.tools.pay.platform

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import app.pay.platform.PayCallback
import app.pay.core.PaySignChecker

// Waits until the activity returns from the signing page; any failure reports -4 to the pending callback.
suspend fun SignPageCoroutine(activity: Activity) {
    // runCatching also catches a failed cast, a destroy and CancellationException, so cancelling
    // the caller reaches the -4 branch instead of propagating.
    val result = runCatching {
        val owner = activity as LifecycleOwner
        suspendCancellableCoroutine<Job> { continuation ->
            val paused = Ref.BooleanRef()
            val observer = SignPageLifecycleObserver(
                paused,
                owner,
                continuation,
                activity
            )
            owner.lifecycle.addObserver(observer)
            // Keeps a cancelled wait from leaving the observer registered.
            continuation.invokeOnCancellation {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
    if (result.exceptionOrNull() != null) {
        val callback = PaySignChecker.callback
        if (callback != null) {
            PayCallback.notifyFailure(callback, -4)
        }
        PaySignChecker.callback = null
    }
}
