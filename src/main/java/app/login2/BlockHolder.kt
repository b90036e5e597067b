/*
 * A mutable holder that is filled in before launching. All three slots start null, and
 * BlockExceptionHandler reads onError from it.
 */
package app.login2

/**
 * A request to run in a coroutine and what to do with its result or its failure.
 */
class BlockHolder {
    var block: (suspend () -> Any?)? = null
    var onSuccess: ((Any?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
