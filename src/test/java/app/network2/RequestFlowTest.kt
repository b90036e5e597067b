/*
 * Checks how requestFlow turns one request lambda into a single Resource. A successful response
 * carries its result. A thrown exception, or an error code in the body, becomes a failure with a
 * code. An HTTP 403 from a real call also reaches the handler given to ApiClient.initialize.
 */
package app.network2

import android.app.Application
import api.TeamApi
import app.config.AppConfig
import app.network.ApiClient
import com.product.base.network.BaseResponse
import com.product.base.network.exception.StatusCodeException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import netconfig.ClientInfo
import network.NetworkService
import network.ServerException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import x4.AppParams
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestFlowTest {
    /**
     * Each call here is expected to produce exactly one item, so single() fails if requestFlow
     * emits a loading state or nothing at all.
     */
    private fun failureOf(block: suspend () -> BaseResponse<*>): Throwable {
        val results = runBlocking { requestFlow({ block() }).toList() }
        return (results.single() as Resource.Failure).exception
    }

    @Test
    fun successCarriesTheResult() {
        val results = runBlocking { requestFlow({ BaseResponse(200, "ok", "data") }).toList() }
        // Code 200 counts as success, and the third constructor argument becomes the data.
        assertEquals("data", (results.single() as Resource.Success).data)
    }

    @Test
    fun networkAndServerFailuresBecomeTheirCodes() {
        // assertEquals against a separately built instance relies on NetworkException comparing by
        // its code, and each cause maps to a fixed code.
        assertEquals(NetworkException("87"), failureOf { throw UnknownHostException("no host") })
        assertEquals(NetworkException("86"), failureOf { throw ServerException("bad body") })
    }

    @Test
    fun anErrorCodeFromTheServerBecomesARequestException() {
        // Here the lambda returns normally; only the code in the body turns the call into a
        // failure.
        val e = failureOf { BaseResponse(9203, "duplicate", null) }
        assertTrue(e is RequestException)
        // The message is the server's code as text, not the server's message.
        assertEquals("9203", e.message)
    }

    @Test
    fun anHttp403ReachesTheHandlerSetByInitialize() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(403))
        server.start()
        try {
            // Host and config are set inside try, so finally clears them even if setup throws.
            System.setProperty(ApiClient.HOST_PROPERTY, server.url("/").toString())
            AppConfig.init(RuntimeEnvironment.getApplication(), AppParams("ch"), false, object : ClientInfo {
                override fun headers() = linkedMapOf<String, String?>()
                override fun appMarket() = "ch"
                override fun languageTag() = "zhcn"
            })
            val handled = ArrayList<Int>()
            // The list records every call, so the check below proves that the handler ran exactly
            // once.
            ApiClient.initialize { handled.add(it.statusCode) }
            val api = NetworkService.instance().create(TeamApi::class.java)
            val e = failureOf { api.getUserInfo() }
            // The 403 both fails the request and reaches the handler.
            assertEquals(403, (e as StatusCodeException).statusCode)
            assertEquals(listOf(403), handled)
        } finally {
            // errorHandler is global, and resetting it keeps this handler away from the tests that
            // follow.
            ApiClient.errorHandler = null
            System.clearProperty(ApiClient.HOST_PROPERTY)
            server.shutdown()
        }
    }
}
