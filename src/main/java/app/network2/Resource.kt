/*
 * Request state: Loading with optional data, Failure with an exception, or Success with data.
 */
package app.network2

sealed class Resource<out T> {
    class Loading<out T>(val data: T?) : Resource<T>()
    class Failure(val exception: Throwable) : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
}
