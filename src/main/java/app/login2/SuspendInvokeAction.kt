/*
 * Each suspending invoke passes the stored scope to the stored callback, whatever collector is
 * given.
 */
package app.login2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendInvokeAction(private val callback: (CoroutineScope) -> Unit, private val event: CoroutineScope) {
    suspend fun invoke(collector: FlowCollector<*>) {
        callback(event)
    }
}
