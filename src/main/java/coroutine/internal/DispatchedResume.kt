/*
 * Adapts a continuation to DispatchedTask. dispatchResume converts the response with
 * CompletionState.toState and hands it to DispatchUtils for the intercepted continuation, while
 * resumeDirect resumes on the calling thread.
 */
package coroutine.internal

import coroutine.CompletionState
import coroutine.DispatchedTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.JvmField

/**
 * 包装一个延续；完成时经由其拦截器重新调度恢复。
 */
internal open class DispatchedResume<in T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : DispatchedTask<T>(context, true), CoroutineStackFrame {
    @Suppress("UNCHECKED_CAST")
    public override fun dispatchResume(response: Any?) {
        DispatchUtils.dispatch(continuation.intercepted(), CompletionState.toState(response), null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun resumeDirect(response: Any?) {
        continuation.resumeWith(CompletionState.toState(response))
    }

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    /**
     * Contributes no frame of its own; stack walking continues through callerFrame, which is the
     * wrapped continuation only if that is itself a stack frame.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null

    final override fun isDispatchNeeded(): Boolean = true
}
