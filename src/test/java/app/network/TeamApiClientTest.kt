/*
 * Sends real team API calls through the network stack to a local MockWebServer and checks what the
 * client adds to each request: the device and app headers, the vc check value and the SHA-1
 * signature. setUp points the client at the server and initialises the config before the service
 * is created; tearDown stops the server and clears the host.
 */
package app.network

import android.app.Application
import api.TeamApi
import app.config.AppConfig
import app.ui.util.DeviceUtils
import com.evrelia.camera.network.request.JoinTeamRequest
import kotlinx.coroutines.runBlocking
import netconfig.ClientInfo
import network.NetworkService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import x4.AppParams
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamApiClientTest {
    private val server = MockWebServer()
    private lateinit var api: TeamApi

    @Before
    fun setUp() {
        server.start()
        // The host property is set before the config and the service are created below, and
        // tearDown clears it again.
        System.setProperty(ApiClient.HOST_PROPERTY, server.url("/").toString())
        // The signing secret also comes from a system property; expectedSignature puts its value
        // at the end of every signed string.
        System.setProperty("app.sign.secret", "secret-1")
        // The channel ch-1 and key key-1 come back as the ch and tk headers. The client info's
        // header map appears on the request, and its language tag zhcn is sent as zh-cn.
        AppConfig.init(RuntimeEnvironment.getApplication(), AppParams("ch-1", "key-1"), false, object : ClientInfo {
            override fun headers() = linkedMapOf<String, String?>("device" to "phone", "api-token" to "user-token")
            override fun appMarket() = "ch-1"
            override fun languageTag() = "zhcn"
        })
        // The service is created only after AppConfig.init, so it is built with the config above.
        api = NetworkService.instance().create(TeamApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ApiClient.HOST_PROPERTY)
    }

    private fun sha1(s: String) =
        MessageDigest.getInstance("SHA1").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun expectedSignature(r: RecordedRequest, data: String): String {
        val pkg = RuntimeEnvironment.getApplication().packageName
        // The order is app key, package, nonce header n, timestamp header ts, version name,
        // payload, then secret. Because n and ts are read back from the recorded request, the test
        // needs no fixed clock or random source.
        return sha1("key-1" + pkg + r.getHeader("n") + r.getHeader("ts") + AppConfig.config().versionName + data + "secret-1")
    }

    @Test
    fun jsonPostReachesTheLocalServerWithDeviceHeadersAndBodySignature() {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","result":null}"""))
        // joinTeam is a suspend call, and runBlocking waits for the queued mock response.
        val response = runBlocking { api.joinTeam(JoinTeamRequest("AB12CD")) }
        assertTrue(response.isSuccess)

        val r = server.takeRequest()
        assertEquals("/api/timecamera/team/member/join", r.path)
        val body = r.body.readUtf8()
        // The body is the exact JSON on the wire, so the MD5 below has to be taken over these same
        // bytes.
        assertEquals("""{"teamCode":"AB12CD"}""", body)
        assertEquals(RuntimeEnvironment.getApplication().packageName, r.getHeader("pkg"))
        assertEquals("key-1", r.getHeader("tk"))
        assertEquals("ch-1", r.getHeader("ch"))
        assertEquals("zh-cn", r.getHeader("lang"))
        assertEquals("user-token", r.getHeader("api-token"))
        assertEquals("phone", r.getHeader("device"))
        // vc is an MD5 over key, package, language and timestamp, and it leaves out the secret.
        assertEquals(DeviceUtils.md5("key-1" + r.getHeader("pkg") + "zh-cn" + r.getHeader("ts")), r.getHeader("vc"))
        assertTrue(r.getHeader("n")!!.matches(Regex("[0-9a-f]{32}")))
        // For a JSON POST, the signed payload is the lowercase MD5 of the body, not the body
        // itself.
        assertEquals(expectedSignature(r, DeviceUtils.md5(body).lowercase()), r.getHeader("signature"))
    }

    @Test
    fun getSignsTheSortedQueryWithoutEmptyValues() {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","result":{"curPage":2,"pageSize":10,"data":[]}}"""))
        // The values 0, 2 and 10 reach the query as ts, curPage and pageSize.
        val response = runBlocking { api.listTeamPhotos(0L, 2, 10) }
        assertEquals(2, response.result.curPage)

        val r = server.takeRequest()
        // For a GET, the query itself is signed: its keys are sorted alphabetically (curPage,
        // pageSize, ts) and joined with &, with no digest taken.
        assertEquals(expectedSignature(r, "curPage=2&pageSize=10&ts=0"), r.getHeader("signature"))
    }
}
