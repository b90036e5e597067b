/*
 * Reports the current connection type as a string, which the header interceptor sends as "ntt",
 * through one lazily created instance returned by get(). Each call queries ConnectivityManager
 * again, and the result comes from a fixed order of checks. It is "no_net" when there is no
 * available active network, the wifi type when wifi is connected or connecting, and otherwise a
 * cellular generation from TelephonyManager. The unknown type is returned when READ_PHONE_STATE is
 * not granted or the radio type is not in the known lists.
 */
package app.http

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.config.AppConfig

class NetworkMonitor {
    init {
        val connectivityManager = ContextCompat.getSystemService(AppConfig.context(), ConnectivityManager::class.java)
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                val isNetworkConnected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                val isNetworkConnected = networkInfo != null && networkInfo.isAvailable
            }
        }
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }
    }

    /**
     * The lint check is suppressed because reading networkType needs READ_PHONE_STATE; the
     * explicit permission check below returns before that call when it is missing.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentNetworkType(): String {
        val connectivityManager =
            AppConfig.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        //判断是否连接：1、判断是否存在网络连接 2、判断网络连接是否可用（是否可以连接外网）
        return if (networkInfo != null && networkInfo.isAvailable) {
            //根据networkinfo对象获取具体网络连接信息
            val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val wifiState = wifiInfo?.state
            // The wifi state is checked separately from the active network, so a wifi link that is
            // only CONNECTING also counts as wifi.
            if (wifiInfo != null && wifiState != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                NetType.TYPE_WIFI.type
            } else {
                val mngr =
                    AppConfig.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Without the phone-state permission no cellular generation can be read, so the
                // unknown type is returned instead of calling networkType.
                if (ContextCompat.checkSelfPermission(AppConfig.context(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return NetType.TYPE_UNKNOWN.type //读取手机状态权限不足，无法得到网络状态
                }

                val networkType = mngr.networkType
                // Radio types map to generations by list, e.g. HSPAP gives 3G, LTE gives 4G and NR
                // gives 5G; any value not listed, including an unreported type, falls to unknown.
                when (networkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> {
                        NetType.TYPE_2G.type
                    }
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> NetType.TYPE_3G.type
                    TelephonyManager.NETWORK_TYPE_LTE -> NetType.TYPE_4G.type
                    TelephonyManager.NETWORK_TYPE_NR -> NetType.TYPE_5G.type
                    else -> NetType.TYPE_UNKNOWN.type
                }
            }
        } else {
            "no_net"
        }
    }

    fun getNetworkType() = getCurrentNetworkType()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls to get() still create
        // only one instance, and it is created only once AppConfig.context() is needed.
        private val instance by lazy() {
            NetworkMonitor()
        }

        fun get() = instance


    }

}
