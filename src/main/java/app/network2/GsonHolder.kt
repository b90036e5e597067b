/*
 * Lazily yields one Gson, built by the thread-local on whichever thread first reads gsonLazy.
 */
package app.network2

import com.google.gson.Gson

object GsonHolder {
    private val gsonThreadLocal = object : ThreadLocal<Gson>() {
        override fun initialValue() = Gson()
    }
    val gsonLazy: Lazy<Gson> = lazy {
        gsonThreadLocal.get()
    }
}
