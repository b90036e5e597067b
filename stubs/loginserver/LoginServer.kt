// Stand-in for the phone login server (login API host of com.callaren.phonelogin.PhoneLoginHelper):
// a plain sign-in server on 127.0.0.1. POST /api/v1/user/send/login/sms issues a 6-digit code for
// the phone number (sent to the "phone": read it with sentCode); POST /api/v1/user/login type 8
// accepts only that code, type 7 accepts a token the carrier SDK stand-in issued. Phone numbers
// arrive encrypted as the app sends them (Base64 of AES/ECB/PKCS5 with the app's key).
// GET / answers the app's clock ping (api/PingApi) with the server's time.
// start() points the app at it through the system property app.host.login.
package loginserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object LoginServer {
    const val HOST_PROPERTY = "app.host.login"
    private const val PHONE_KEY = "YOUR_AES_KEY_16B"

    private var server: HttpServer? = null
    private val random = SecureRandom()
    private val codes = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, String>()

    @Synchronized
    fun start(): String {
        val running = server
        val s = running ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v1/user/send/login/sms") { handle(it, ::sendSms) }
            createContext("/api/v1/user/login") { handle(it, ::login) }
            // The app's clock ping (api/PingApi): the server's time.
            createContext("/") { ex ->
                ex.use {
                    val answer = Gson().toJson(mapOf("code" to 200, "msg" to "ok", "serverTime" to System.currentTimeMillis())).toByteArray()
                    it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                    it.sendResponseHeaders(200, answer.size.toLong())
                    it.responseBody.write(answer)
                }
            }
            start()
        }
        server = s
        val url = "http://127.0.0.1:${s.address.port}/"
        System.setProperty(HOST_PROPERTY, url)
        return url
    }

    /** The last code sent to this phone number and not used yet. */
    fun sentCode(phone: String): String? = codes[phone]

    /** The phone number signed in under this tk, if any. */
    fun signedInPhone(tk: String): String? = sessions[tk]

    /** The account server's logout for this tk (the pay stand-in's /api/v1/user/logout). */
    fun signOut(tk: String) {
        sessions.remove(tk)
    }

    private fun sendSms(query: Map<String, String>, body: JsonObject): Pair<Int, String> {
        val phone = decryptPhone(body) ?: return 400 to "H4001"
        codes[phone] = (100000 + random.nextInt(900000)).toString()
        return 200 to "ok"
    }

    private fun login(query: Map<String, String>, body: JsonObject): Pair<Int, String> {
        val phone = when (query["type"]) {
            "7" -> PhoneNumberAuthHelper.tokenPhone(body.get("accessToken")?.asString) ?: return 401 to "H3017"
            "8" -> {
                val phone = decryptPhone(body) ?: return 400 to "H4001"
                val code = body.get("verifyCode")?.asString
                if (code == null || !codes.remove(phone, code)) return 401 to "H4002"
                phone
            }
            else -> return 400 to "H4000"
        }
        sessions[query["tk"].orEmpty()] = phone
        return 200 to "ok"
    }

    private fun decryptPhone(body: JsonObject): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(PHONE_KEY.toByteArray(), "AES"))
        val phone = String(cipher.doFinal(Base64.getDecoder().decode(body.get("phoneNumber").asString)), Charsets.UTF_8)
        phone.takeIf { it.matches(Regex("1\\d{10}")) }
    } catch (e: Exception) {
        null
    }

    private fun handle(exchange: HttpExchange, route: (Map<String, String>, JsonObject) -> Pair<Int, String>) {
        exchange.use {
            val query = (it.requestURI.rawQuery ?: "").split("&").filter { p -> p.contains("=") }.associate { p ->
                val (k, v) = p.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val (code, info) = if (it.requestMethod != "POST") {
                405 to "H4005"
            } else {
                val text = it.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = runCatching { Gson().fromJson(text, JsonObject::class.java) }.getOrNull() ?: JsonObject()
                route(query, body)
            }
            val answer = Gson().toJson(mapOf("message" to mapOf("code" to code, "messageInfo" to info))).toByteArray()
            it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            it.sendResponseHeaders(200, answer.size.toLong())
            it.responseBody.write(answer)
        }
    }
}
