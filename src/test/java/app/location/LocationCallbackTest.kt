/*
 * Checks how LocationCallback sorts updates. A successful fix that carries at least one place goes
 * to the second lambda. An empty place list, or an error code, goes to the first lambda as a
 * failure. The SDK types are faked with dynamic proxies, so no location service is needed.
 */
package app.location

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationCallbackTest {

    @Test
    fun aFixWithPlacesReachesTheLocatorAndOneWithoutFails() {
        val located = ArrayList<TencentLocation>()
        var failures = 0
        // The failure lambda comes first and the success lambda second.
        val callback = LocationCallback({ failures++ }, { located.add(it) })

        val fix = fakeLocation(listOf(fakePoi("西湖文化广场")))
        callback.onLocationChanged(fix, TencentLocation.ERROR_OK, "")
        // single() also proves that exactly one fix arrived.
        assertSame(fix, located.single())

        callback.onLocationChanged(fakeLocation(emptyList()), TencentLocation.ERROR_OK, "")
        // The same fix that succeeded before now fails under a network error code, so the code is
        // checked and not only the place list.
        callback.onLocationChanged(fix, TencentLocation.ERROR_NETWORK, "network")
        assertEquals(2, failures)
        // Neither failing call reached the success lambda.
        assertEquals(1, located.size)
    }

    companion object {
        /** TencentLocation and TencentPoi are SDK interfaces: a proxy answers the getters a test sets. */
        fun fakeLocation(pois: List<TencentPoi>, lat: Double = 30.274084, lon: Double = 120.15507): TencentLocation =
            proxy(mapOf("getPoiList" to pois, "getLatitude" to lat, "getLongitude" to lon,
                "getAltitude" to 12.0, "getAddress" to "浙江省杭州市"))

        fun fakePoi(name: String): TencentPoi = proxy(mapOf("getName" to name))

        /**
         * Any method missing from the map gets a fallback answer. Numeric primitive returns get a
         * zero of their own type, because a primitive cannot be null. toString returns "fake", so
         * assertion messages can print the object. Every other method returns null.
         */
        private inline fun <reified T> proxy(values: Map<String, Any>): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                values[method.name] ?: when (method.returnType) {
                    Double::class.javaPrimitiveType -> 0.0
                    Float::class.javaPrimitiveType -> 0f
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    else -> if (method.name == "toString") "fake" else null
                }
            } as T
    }
}
