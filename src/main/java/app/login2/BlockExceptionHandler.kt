/*
 * Registers under the CoroutineExceptionHandler key, so a coroutine started with this element
 * sends its uncaught failure to the BlockHolder's onError. When onError is null, the failure is
 * dropped.
 */
package app.login2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Hands a failure of the holder's request to its onError.
 */
class BlockExceptionHandler(private val holder: BlockHolder) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        holder.onError?.invoke(exception)
    }
}
