/*
 * Turns a countdown into a one-per-second flow of integers, with start and finish callbacks around
 * it.
 */
package app.login2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Counts down from total, reporting each value to tick.
suspend fun CoroutineScope.runCountdown(total: Int, start: (CoroutineScope) -> Unit, finish: () -> Unit, tick: (Int) -> Unit) {
    // With total 3, tick receives 3, 2, 1, 0; a one-second delay follows each, and catch stops
    // upstream errors from reaching the caller.
    flow { for (i in total downTo 0) { emit(i); delay(1000) } }.onStart { start(this@runCountdown) }.onCompletion { finish() }.catch { }.collect(FlowCollectorAdapter(tick))
}
