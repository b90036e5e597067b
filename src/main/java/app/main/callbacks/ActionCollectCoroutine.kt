/*
 * Hands the given resource straight to the callback, exactly once.
 */
package app.main.callbacks

import app.network2.Resource

suspend fun actionCollectCoroutine(value : Resource<Unit>, callback:(Resource<Unit>) -> Unit){
    callback.invoke(value)
}
