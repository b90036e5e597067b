/*
 * Implements a lock-free state machine on one volatile field. The state starts at initialState,
 * gathers each resumed value into a growing immutable list, and ends in cancelledState or
 * completedState. tryResumeWith and cancel change the field only by compare-and-set, and they
 * re-read and re-classify the state whenever another thread changed it first. invoke forwards to
 * cancel, so the object can act as a cancellation handler.
 */
package app.coroutine

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import coroutines.Cancellable
import coroutines.ContinuationBase
import kotlinx.coroutines.CancellableContinuation
import coroutine.internal.SelectInstance

@PublishedApi
internal class CancellableContinuationState<R>() : ContinuationBase(), TrySelect, Cancellable {
    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CancellableContinuationState::class.java,
            Any::class.java,
            "state"
        )
    }

    @Volatile
    private var state: Any? = ContinuationStates.initialState

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Returns true only for code 1, which means the value was queued.
     */
    override fun tryResume(value: Any?, idempotent: Any?): Boolean {
        return tryResumeWith(value) == 1
    }

    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    /**
     * Any state other than completedState is replaced by cancelledState, so queued results are
     * dropped. The inner loop retries only while the field still holds oldState; once the field
     * changes, the outer loop rechecks for completion.
     */
    override fun cancel(e: Throwable?) {
        while (true) {
            val oldState = stateUpdater.get(this)
            if (oldState === ContinuationStates.completedState) {
                return
            }
            val newState = ContinuationStates.cancelledState
            while (true) {
                if (stateUpdater.compareAndSet(this, oldState, newState)) {
                    return
                }
                if (stateUpdater.get(this) !== oldState) {
                    break
                }
            }
        }
    }

    override fun bindSelect(instance: SelectInstance<*>, index: Int) {

    }

    /**
     * Returns 1 when the result was queued, 2 when cancelled and 3 when already completed.
     */
    fun tryResumeWith(result: Any?): Int {
        // Each pass reads the field once and branches on it. A CancellableContinuation in the
        // field makes this loop spin until another thread replaces it.
        while (true) {
            val oldState = stateUpdater.get(this)
            when {
                oldState is CancellableContinuation<*> -> {
                    continue
                }

                oldState == ContinuationStates.completedState || oldState is CancellableContinuationState<*>.CancelledState -> {
                    return 3
                }

                oldState == ContinuationStates.cancelledState -> {
                    return 2
                }

                oldState == ContinuationStates.initialState -> {
                    // For example, resuming with 5 gives [5], and resuming again with 7 builds a
                    // new list [5, 7]. The old list is never changed, so compareAndSet can compare
                    // by identity.
                    val newState = listOf(result)
                    while (true) {
                        if (stateUpdater.compareAndSet(this, oldState, newState)) {
                            return 1
                        }
                        if (stateUpdater.get(this) !== oldState) {
                            break
                        }
                    }
                }

                oldState is List<*> -> {
                    val newState = oldState + result
                    while (true) {
                        if (stateUpdater.compareAndSet(this, oldState, newState)) {
                            return 1
                        }
                        if (stateUpdater.get(this) !== oldState) {
                            break
                        }
                    }

                }

                else -> {
                    throw IllegalStateException("Unexpected state: $oldState".toString())
                }
            }
        }
    }


    inner class CancelledState
}
