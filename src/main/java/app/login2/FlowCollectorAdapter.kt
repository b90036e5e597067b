/*
 * Adapts a plain Int callback into a FlowCollector for each emitted value.
 */
package app.login2

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    val onEmit: (Int) -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onEmit(value)
    }
}
