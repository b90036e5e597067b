package app.network2

import com.product.base.network.BaseResponse
import util2.AppUtils.mapException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun createMutableStateFlow(): MutableStateFlow<Resource<*>> {
    return MutableStateFlow(Resource.Loading(null))
}

/**
 * The same flow typed by its Resource, e.g. createMutableStateFlow<Resource<TeamUserInfo>>(). It
 * starts as Loading(null), which is a Resource of every data type.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("createTypedMutableStateFlow")
fun <T : Resource<*>> createMutableStateFlow(): MutableStateFlow<T> {
    return MutableStateFlow(Resource.Loading(null) as T)
}

//网络请求流
fun requestFlow(
    block: suspend FlowCollector<Resource<*>>.() -> BaseResponse<*>,
    buffer: Int = 0,
    checkNull: Boolean = false
): Flow<Resource<*>> {
    return flow<Resource<*>> {
        var response = block()
        if (response.isSuccess) {
            var data = response.result
            if (checkNull && data == null) throw NullDataException()
            emit(Resource.Success(data))
        } else {
            throw RequestException(response.code.toString())
        }
    }.run {
        //如果设置缓冲
        if (buffer > 0) buffer(buffer) else this
    }.catch { cause ->
        emit(Resource.Failure(cause.mapException()))
    }
}

//协程请求
fun CoroutineScope.launchRequest(block: suspend CoroutineScope.() -> Any?, callback: (Resource<*>) -> Unit) {
    val httpExceptionHandler = ErrorCallbackHandler(callback)
    launch(Dispatchers.Main + httpExceptionHandler) {
        var data = block()
        if (data == null) throw NullDataException()
        callback(Resource.Success(data))
    }
}


//协程请求
fun CoroutineScope.launchResponseRequest(block: suspend CoroutineScope.() -> BaseResponse<*>, callback: (Resource<*>) -> Unit) {
    val httpExceptionHandler = ErrorCallbackHandler(callback)
    launch(Dispatchers.Main + httpExceptionHandler) {
        var response = block()
        if (response.isSuccess) {
            callback(Resource.Success(response.result))
        } else {
            throw RequestException(response.code.toString())
        }
    }
}
