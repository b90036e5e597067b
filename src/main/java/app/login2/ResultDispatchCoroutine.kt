/*
 * Runs the holder's suspend block in the given coroutine context, then passes a non-null result to
 * the holder's onSuccess handler. A null result, or a missing handler, means no callback is made.
 */
package app.login2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ResultDispatchCoroutine(
    private val context: CoroutineContext,
    private val callbacks: BlockHolder
) {
    suspend fun run(scope: CoroutineScope) {
        val result = withContext(context) {
            SuspendBlockInvoker(callbacks).invokeBlock()
        }
        if (result != null) {
            val handler = callbacks.onSuccess
            if (handler != null) {
                handler(result)
            }
        }
    }
}
