package app.network2

import kotlinx.coroutines.CoroutineExceptionHandler
import util2.AppUtils.mapException

/**
 * Hands a failed request to [callback] as a [Resource.Failure] with the mapped exception.
 */
fun ErrorCallbackHandler(callback: (Resource<*>) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> callback(Resource.Failure(throwable.mapException())) }
