/*
 * Runs the stored callback once per invoke, whatever collector or error is passed.
 */
package app.login2

import kotlinx.coroutines.flow.FlowCollector

internal class SuspendErrorHandler(private val callback: () -> Unit) {
    suspend fun invoke(collector: FlowCollector<*>, error: Throwable?) {
        callback()
    }
}
