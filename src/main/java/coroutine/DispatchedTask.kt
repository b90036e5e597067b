package coroutine

import kotlin.coroutines.CoroutineContext

/**
 * The end of a coroutine body running in [context]: [resume] hands its final state on, through
 * the caller's interceptor when [isDispatchNeeded], else directly in the calling thread.
 * [active] tells whether it starts running at once.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField val context: CoroutineContext,
    @JvmField val active: Boolean
) {
    abstract fun dispatchResume(response: Any?)

    protected abstract fun resumeDirect(response: Any?)

    abstract fun isDispatchNeeded(): Boolean

    fun resume(response: Any?) {
        if (isDispatchNeeded()) dispatchResume(response) else resumeDirect(response)
    }
}
