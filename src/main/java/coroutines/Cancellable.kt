package coroutines

/**
 * Something a cancellation reaches, as a handler call or a direct cancel.
 */
interface Cancellable {
    fun invoke(cause: Throwable?)

    fun cancel(e: Throwable?)
}
