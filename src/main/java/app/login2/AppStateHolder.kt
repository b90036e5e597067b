/*
 * Tracks the device's network type for login logging through one instance, created lazily via the
 * companion with the login helper's application. netState starts from a one-time query. On API 24
 * and up, a default-network callback keeps it current. queryNetState reads the active network info
 * afresh on each call.
 */
package app.login2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Network state of the device for the login logs: netState follows the default network (API 24+),
 * queryNetState asks the system each time ("wifi", "mobile", "other" or "no_net").
 */
class AppStateHolder private constructor(private val context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Volatile because the callback thread writes this value while other threads read it.
     */
    @Volatile
    var netState: String = queryNetState()
        private set

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A registration failure is ignored, which leaves netState at its initial value.
            try {
                connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        // A newly available network is classified by a fresh query rather than
                        // assumed to be of any type.
                        netState = queryNetState()
                    }

                    override fun onLost(network: Network) {
                        netState = "no_net"
                    }
                })
            } catch (_: Exception) {
            }
        }
    }

    @Suppress("DEPRECATION")
    fun queryNetState(): String {
        val info = connectivity.activeNetworkInfo
        // No active network, or one that is not connected, counts as no_net.
        if (info == null || !info.isConnected) return "no_net"
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "other"
        }
    }

    companion object {
        val state: Lazy<AppStateHolder> = lazy { AppStateHolder(PhoneLoginHelper.application) }
    }
}
