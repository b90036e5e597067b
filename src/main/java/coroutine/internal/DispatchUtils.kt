package coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

internal object DispatchUtils {
    /**
     * Resumes [continuation] (an intercepted one dispatches itself); a cancellation met on the way
     * goes to [onCancellation] when one is given.
     */
    fun <T> dispatch(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) {
        try {
            continuation.resumeWith(result)
        } catch (e: CancellationException) {
            if (onCancellation == null) throw e
            onCancellation(e)
        }
    }
}
