/*
 * Adds a fixed set of device and app headers to every outgoing OkHttp request and, when signing
 * applies, also a random nonce "n" and a "signature" header. It reads its enabled flag, host list
 * and config tag by treating itself as a SigningInterceptor. When signing applies, it builds a
 * "data" string from the query, form or JSON body, then concatenates it with key fields and the
 * secret and hashes the result to lowercase hex SHA-1. All headers go into one insertion-ordered
 * map, so entries from clientInfo's headers() replace earlier ones with the same key before the
 * map is copied onto the request builder.
 */
package app.http

import android.os.Build
import android.text.TextUtils
import app.config.AppConfig
import app.ui.util.DeviceUtils
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * intercept requires the concrete instance to also be a SigningInterceptor, because it casts this
 * to read the signing settings.
 */
abstract class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()
        val signing = this as SigningInterceptor
        val headers = LinkedHashMap<String, String?>()
        // One millisecond timestamp is shared by the signature, the vc hash and the ts header, so
        // all three agree for a given request.
        val ts = System.currentTimeMillis().toString()
        // The branches are checked in order: a disabled interceptor skips signing for every host,
        // then the host filter applies, and only the else branch computes a signature; the common
        // headers below are added in all three cases.
        when {
            !signing.enabled -> {
                // 不启用的
            }

            // A null hosts list means every host is signed; a non-null list signs only exactly
            // matching hosts, and unlisted hosts still get the common headers.
            signing.hosts != null && !signing.hosts.contains(
                request.url.host
            ) -> {
                // host is not in the signing list
            }

            else -> {
                val tag = signing.config.tag
                // Only GET, form POST, JSON POST and multipart POST set this flag; any other
                // method, or a POST with another body type or no body, produces no n or signature
                // header.
                var isValidRequest = false // 是否需要参与零散校验
                var data = ""
                when (request.method) {
                    "GET" -> {
                        AppLog.log(tag, "GET")
                        // The TreeMap sorts keys, so parameter order in the URL doesn't change the
                        // signature; empty values are skipped and a repeated name keeps its last
                        // value, e.g. "?b=2&a=1&a=3&c=&pkg=x" becomes {a=3, b=2}.
                        val urlMap: MutableMap<String, String> = TreeMap()
                        for (i in 0 until request.url.querySize) {
                            if (!request.url.queryParameterValue(i).isNullOrEmpty())
                                urlMap[request.url.queryParameterName(i)] = request.url.queryParameterValue(i)!!
                        }
                        // These three keys mirror the pkg, tk and vn headers, whose values already
                        // enter the signature string directly, so they are kept out of data.
                        urlMap.remove("pkg")
                        urlMap.remove("tk")
                        urlMap.remove("vn")
                        data = DeviceInfo.buildQuery(urlMap)
                        isValidRequest = true
                    }

                    "POST" -> {
                        request.body?.let {
                            if (it is FormBody) {
                                AppLog.log(tag, "POST formbody")
                                val formBody = it
                                // URL query parameters are inserted first and form fields second,
                                // so a form field with the same name as a query parameter
                                // overwrites it in the signed data.
                                val formdatas: MutableMap<String?, String?> = TreeMap()

                                for (counter in 0 until request.url.querySize) {      // url上的query param也纳入签名
                                    if (!request.url.queryParameterValue(counter).isNullOrEmpty())
                                        formdatas[request.url.queryParameterName(counter)] =
                                            request.url.queryParameterValue(counter)
                                }
                                for (counter in 0 until formBody.size) {          // 请求参数
                                    if (!formBody.value(counter).isNullOrEmpty())
                                        formdatas[formBody.name(counter)] = formBody.value(counter)
                                }
                                formdatas.remove("pkg")
                                formdatas.remove("tk")
                                formdatas.remove("vn")
                                data = DeviceInfo.buildQuery(formdatas as Map<String, String>)
                                isValidRequest = true
                            } else if (it.contentType()?.type == "application" && it.contentType()?.subtype == "json") {
                                // The body is copied into a buffer and decoded with its declared
                                // charset or UTF-8; only newline and tab characters are stripped,
                                // and spaces and carriage returns remain before hashing.
                                AppLog.log(tag, "POST json")
                                val postJsonBuff = Buffer()
                                it.writeTo(postJsonBuff)
                                data = postJsonBuff
                                    .readString(it.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
                                    .replace("\n", "").replace("\t", "")
                                // For JSON the signed data is the lowercased DeviceUtils.md5
                                // output of the body text, not the body itself.
                                data = DeviceUtils.md5(data).lowercase(Locale.ROOT)
                                isValidRequest = true
                            } else if (it.contentType()?.type == "multipart" && it.contentType()?.subtype == "form-data") {
                                // No part of a multipart body enters data, so the signature covers
                                // only the fixed fields with empty data.
                                AppLog.log(tag, "POST formbody multipart/form-data")
                                isValidRequest = true
                            }
                        }
                    }

                }
                var n = ""
                var signature = ""
                if (isValidRequest) {
                    // The nonce is the 32 hex characters of a random UUID with its dashes removed,
                    // so each signed request gets a new value.
                    n = UUID.randomUUID().toString().replace("-", "")
                    // Fields are joined with no separators in the order appKey, packageName, n,
                    // ts, versionName, data, secret, so changing this order changes every
                    // signature.
                    val signatureSB = StringBuilder()
                    signatureSB.append(DeviceInfo.appKey.value)
                    signatureSB.append(DeviceInfo.packageName.value)
                    signatureSB.append(n)
                    signatureSB.append(ts)
                    signatureSB.append(DeviceInfo.versionName.value)
                    signatureSB.append(data)
                    signatureSB.append(DeviceInfo.secret.value)
                    // SHA-1 of the concatenated fields, as lowercase hex
                    val sha1 = MessageDigest.getInstance("SHA1")
                    sha1.update(signatureSB.toString().toByteArray(Charset.defaultCharset()))
                    val digestBytes = sha1.digest()
                    val hexDigits = "0123456789abcdef".toCharArray()
                    val hexChars = CharArray(digestBytes.size * 2)
                    var pos = 0
                    // Each byte yields two characters, high nibble then low; masking with 0xf
                    // undoes sign extension, e.g. byte -1 gives 15 and 15, so "ff", and a 20-byte
                    // digest becomes 40 characters.
                    for (b in digestBytes) {
                        hexChars[pos++] = hexDigits[(b.toInt() ushr 4) and 0xf]
                        hexChars[pos++] = hexDigits[b.toInt() and 0xf]
                    }
                    signature = String(hexChars)
                    headers["n"] = n
                    headers["signature"] = signature
                }

                // These lines run only in the signing branch; n and signature are logged as empty
                // strings when the request type produced no signature, and the secret is masked.
                AppLog.let {
                    it.log(tag, "tk = " + DeviceInfo.appKey.value)
                    it.log(tag, "pkg = " + DeviceInfo.packageName.value)
                    it.log(tag, "n = $n")
                    it.log(tag, "ts = $ts")
                    it.log(tag, "vn = " + DeviceInfo.versionName.value)
                    it.log(tag, "data = $data")
                    it.log(tag, "secret = ***")
                    it.log(tag, "signature = $signature")
                }
            }
        }
        // Everything from here on is added to every request, whether or not it was signed.
        headers["w"] = DeviceInfo.screenWidth.value.toInt().toString()
        headers["h"] = DeviceInfo.screenHeight.value.toInt().toString()
        headers["model"] = DeviceInfo.model.value
        headers["vendor"] = DeviceInfo.brand.value
        headers["sdk"] = DeviceInfo.release.value
        headers["dpi"] = DeviceInfo.density.value
        headers["pkg"] = DeviceInfo.packageName.value
        headers["v"] = DeviceInfo.versionCode.value.toInt().toString()
        headers["vn"] = DeviceInfo.versionName.value
        headers["vs"] = DeviceInfo.sdkVersion
        headers["lc"] = DeviceInfo.lc.value
        headers["tk"] = DeviceInfo.appKey.value
        headers["lang"] = DeviceInfo.currentLanguage
        headers["os"] = DeviceInfo.platformName
        headers["op"] = DeviceInfo.simOperator.value
        var countryCode = ""
        // On API 24 and higher the first configured locale's country is used; older versions read
        // the single locale field.
        countryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                AppConfig.context().getResources().getConfiguration().getLocales()[0]
                    .country
            } catch (e: Exception) {
                // If reading the locale throws, the clientInfo language tag is compared with
                // item[1] + item[2] of each DeviceUtils.languages entry, and the first match's
                // item[0] replaces the "English" default.
                val language = AppConfig.clientInfo?.languageTag() ?: "";
                var languageName = "English"
                for (i in 0 until DeviceUtils.languages.size) {
                    val item = DeviceUtils.languages[i]
                    if (TextUtils.equals(item[1] + item[2], language)) {
                        languageName = item[0]
                        break
                    }
                }
                // Only this one language name maps to Locale.CHINA's country, and every other name
                // uses Locale.US's country.
                if (TextUtils.equals(languageName, "\u7B80\u4F53\u4E2D\u6587"))
                    Locale.CHINA.country
                else
                    Locale.US.country
            }
        } else {
            AppConfig.context().getResources().getConfiguration().locale.country
        }
        headers["locale"] = countryCode
        headers["ntt"] = NetworkMonitor.get().getNetworkType()
        headers["ts"] = ts
        // vc is the DeviceUtils.md5 output of appKey, packageName, currentLanguage and the same
        // ts, joined without separators.
        headers["vc"] =
            DeviceUtils.md5(DeviceInfo.appKey.value + DeviceInfo.packageName.value + DeviceInfo.currentLanguage + ts)
        headers["telecom"] = DeviceInfo.simOperator.value
        // With no clientInfo the adid header is sent as an empty string rather than omitted.
        headers["adid"] = AppConfig.clientInfo?.adId() ?: ""
        headers["imei"] = DeviceInfo.imei.value
        headers["imeimd5"] = DeviceInfo.imeiHash.value
        headers["brand"] = Build.BRAND
        headers["ch"] = DeviceInfo.channel
        // putAll replaces any earlier key, so clientInfo headers can override even n, signature or
        // ts.
        AppConfig.clientInfo?.headers()?.let {
            headers.putAll(it)
        }
        // Null values are sent as empty strings; addHeader keeps any same-named header already on
        // the original request and adds this one alongside it.
        for ((key, value) in headers) {
            newBuilder.addHeader(key, value ?: "")
        }
        return chain.proceed(newBuilder.build())
    }
}
