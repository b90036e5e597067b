/*
 * Adds a fixed set of device, app, locale, network and identity headers to every outgoing OkHttp
 * request, then passes the rebuilt request down the chain. Most values come from DeviceInfo's lazy
 * fields, so the first request pays for computing them. The udid is taken from UdidGenerator's
 * in-memory field, then from the saved preference, and is generated only when both are blank,
 * under a lock. Null values are sent as empty headers.
 */
package app.login2

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.ui.util.DeviceUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.LinkedHashMap
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器
 */
class HeaderInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        // LinkedHashMap keeps insertion order, so headers are added in the order they are put
        // here.
        val headerMap = LinkedHashMap<String, String?>()
        DeviceInfo.run {
            // One timestamp feeds both the ts header and the vc digest, so the two always agree.
            val timestamp = System.currentTimeMillis().toString()
            // Width, height and version code go through toInt(), so they are sent as whole
            // numbers.
            headerMap["w"] = screenWidth.value.toInt().toString()
            headerMap["h"] = screenHeight.value.toInt().toString()
            headerMap["model"] = deviceModel.value
            headerMap["vendor"] = deviceVendor.value
            headerMap["sdk"] = sdkVersion.value
            headerMap["dpi"] = screenDpi.value
            headerMap["pkg"] = packageName.value
            headerMap["v"] = appVersionCode.value.toInt().toString()
            headerMap["vn"] = appVersionName.value
            headerMap["vs"] = sdkVersionString
            headerMap["lc"] = languageCode.value
            headerMap["tk"] = token.value
            headerMap["lang"] = getCurrentAppLanguage()//当前的语言
            headerMap["os"] = osName
            headerMap["op"] = operator.value


            val locale: String
            // On API 24 and above the country comes from the first configured locale. Older
            // versions read the single Configuration.locale.
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val sysLocal = PhoneLoginHelper.application.getResources().getConfiguration().getLocales()[0]
                    sysLocal.country
                } catch (e: Exception) {
                    // If reading the locales throws, the country is inferred from the app language
                    // instead. The entry whose fields 1 and 2 match the resource supplies its name
                    // at index 0, which defaults to "English".
                    val currentLanguage = DeviceUtils.getString2(R.string.pl_current_language)
                    val languageName = DeviceUtils.languages
                        .firstOrNull { TextUtils.equals(it[1] + it[2], currentLanguage) }
                        ?.get(0) ?: "English"
                    if (TextUtils.equals(
                            "简体中文",
                            languageName
                        )
                    ) {
                        // Only this language name maps to the China country code. Every other name
                        // uses Locale.US's country.
                        Locale.CHINA.country
                    } else {
                        Locale.US.country
                    }
                }
            } else {
                val sysLocal: Locale = PhoneLoginHelper.application.getResources().getConfiguration().locale
                sysLocal.country
            }
            headerMap["locale"] = locale

            // 网络类型
            AppStateHolder.state.value
            val connectivityManager =
                PhoneLoginHelper.application.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // The value is "no_net" when there is no active network or it is unavailable.
            // Otherwise Wi-Fi wins whenever its state is connected or connecting, even if the
            // active network uses another transport.
            val networkType = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
                if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                    "wifi"
                } else {
                    val telephonyManager =
                        PhoneLoginHelper.application.getSystemService("phone") as TelephonyManager
                    // Reading networkType requires READ_PHONE_STATE. Without it the header is
                    // "unknow".
                    if (ContextCompat.checkSelfPermission(
                            PhoneLoginHelper.application,
                            "android.permission.READ_PHONE_STATE"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Groups network types into generations. Unlisted codes fall back
                        // to "unknow".
                        when (telephonyManager.networkType) {
                            TelephonyManager.NETWORK_TYPE_NR -> "5g"
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
                            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                            else -> "unknow"
                        }
                    } else {
                        "unknow"
                    }
                }
            } else {
                "no_net"
            }
            headerMap["ntt"] = networkType
            headerMap["ts"] = timestamp
            // vc is the MD5 of token, package name, app language and the same timestamp, joined
            // with no separator. For example, token "t", package "p", language "en" and ts "1"
            // hash the string "tpen1".
            headerMap["vc"] =
                DeviceUtils.md5(token.value + packageName.value + getCurrentAppLanguage() + timestamp)

            // Sends the same operator value already sent as op.
            headerMap["telecom"] = operator.value

            // Double-checked locking: the unlocked read skips the lock once a udid exists. The
            // second check inside the lock stops two threads that both saw a blank value from each
            // generating a different id.
            val adid = if (UdidGenerator.udid.isBlank()) {
                synchronized(UdidGenerator::class.java) {
                    if (UdidGenerator.udid.isBlank()) {
                        //1. 先取保存的
                        val savedUdid = PrefsProvider.instance.prefs.getString("key_udid", "") ?: ""
                        // A saved udid is copied into memory so later requests take the unlocked
                        // path.
                        if (savedUdid.isNotBlank()) {
                            UdidGenerator.udid = savedUdid
                            savedUdid
                        } else {
                            //2. 新生成
                            try {
                                //android id
                                val androidId: String? =
                                    AndroidIdProvider.getSecureAndroidId(PhoneLoginHelper.application.contentResolver)
                                // A null Android ID or this fixed value counts as absent, so
                                // generateUdid gets "" and makes a random id tagged "2". Before
                                // privacy consent the provider returns "", which also leads to a
                                // random id.
                                val finalAdid = if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
                                UdidGenerator.generateUdid("2", finalAdid)
                            } catch (e: Exception) {
                                // Any exception gives a random id tagged "9" instead of "2".
                                // Either way, generateUdid stores the result in memory and in
                                // preferences.
                                UdidGenerator.generateUdid("9", "")
                            }
                        }
                    } else {
                        UdidGenerator.udid
                    }
                }
            } else {
                UdidGenerator.udid
            }
            headerMap["adid"] = adid

            headerMap["brand"] = Build.BRAND
            headerMap["imei"] = imei.value
            headerMap["imeimd5"] = imeiMd5.value
            headerMap["ch"] = channel
        }


        // addHeader appends, so a same-named header already on the request is kept alongside the
        // new one.
        for ((key, value) in headerMap) {
            if (value != null) {
                builder.addHeader(key, value)
            } else {
                builder.addHeader(key, "")
            }
        }

        request = builder.build()
        return chain.proceed(request)
    }
}
