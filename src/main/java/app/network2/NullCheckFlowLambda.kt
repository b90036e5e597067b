/*
 * Runs block and emits its result as Success. With checkNull set, a null result throws
 * NullDataException instead.
 */
package app.network2

import kotlinx.coroutines.flow.FlowCollector

suspend fun NullCheckFlowLambda(collector: FlowCollector<Resource<*>>, block: suspend FlowCollector<Resource<*>>.() -> Any?, checkNull: Boolean) {
    var data = block(collector)
    if (checkNull && data == null) throw NullDataException()
    collector.emit(Resource.Success(data))
}
