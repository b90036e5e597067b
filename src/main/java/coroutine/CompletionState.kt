package coroutine

/**
 * Final states of a coroutine body: a plain value, or [Failed] with its cause.
 */
internal object CompletionState {
    class Failed(@JvmField val cause: Throwable)

    @Suppress("UNCHECKED_CAST")
    fun <T> toState(state: Any?): Result<T> =
        if (state is Failed) Result.failure(state.cause) else Result.success(state as T)
}
