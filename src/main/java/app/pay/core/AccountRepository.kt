/*
 * Keeps one shared coroutine scope and a StateFlow holding the current SubscriptionInfo, and
 * resolves the app version name and a device token through fallback chains whose results are
 * cached. fetchUserInfo and fetchSkuList enqueue OkHttp calls and suspend until a response
 * callback resumes them. fetchUserInfo publishes the user to userState and mirrors its fields into
 * SettingsPreferences. syncFlag runs Request.logout on the IO dispatcher and calls fetchUserInfo
 * only when it succeeds. A non-empty SKU list is passed to every registered platform before it is
 * returned.
 */
package app.pay.core

import android.util.Log
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.device.DeviceIdProvider
import com.`fun`.openid.sdk.FunOpenIDSdk
import com.tools.pay.InfoResponseCallback
import com.google.gson.reflect.TypeToken
import com.tools.pay.ApiResponse
import com.tools.pay.ListResponseCallback
import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import team.pay.model.Sku
import team.pay.model.SubscriptionInfo

object AccountRepository {
    /**
     * MainScope runs on the main dispatcher, and scope(activity) uses it when the activity has no
     * lifecycle.
     */
    val scope = MainScope()

    /** The activity's lifecycleScope when it has one, else the repository's main scope. */
    fun scope(activity: Activity?): CoroutineScope = (activity as? LifecycleOwner)?.lifecycleScope ?: scope

    /**
     * Stays null until fetchUserInfo gets a user, and goes back to null whenever a fetch yields
     * none.
     */
    val userState = MutableStateFlow<SubscriptionInfo?>(null)

    @JvmStatic
    fun getVersionName(): String {
        // A non-blank configured name always wins, and the package manager is queried only when it
        // is missing.
        val versionName = PayManager.getPayConfig().appVersionName
        if (!versionName.isNullOrBlank()) return versionName
        val appContext = PayManager.getAppContext()
        // The lookup result is cached in AppInfoUtils.versionName, and a failure stores "" so the
        // lookup is not repeated.
        if (AppInfoUtils.versionName == null && appContext != null) {
            try {
                AppInfoUtils.versionName =
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                AppInfoUtils.versionName = ""
            }
        }
        return AppInfoUtils.versionName!!
    }

    @JvmStatic
    fun getToken(): String {
        // Fallback order is the stored token, then the configured device token, then the device
        // id, and finally an md5 of the Android id plus the package name if the device-id call
        // throws.
        var token: String? = SettingsPreferences.getToken()
        if (token.isNullOrBlank()) {
            token = PayManager.getPayConfig().deviceToken
            if (token.isNullOrBlank()) {
                token = try {
                    DeviceIdProvider.getInstance().getDeviceId(PayManager.getAppContext(), false)
                } catch (e: Throwable) {
                    Log.e("PaySdk", "baseLibrary getTK error $e")
                    AppInfoUtils.md5(FunOpenIDSdk.getAndroidId(PayManager.getAppContext()) + PayManager.getAppContext().packageName)
                }
            }
            // Whichever token was chosen is persisted, so later calls return it from preferences.
            SettingsPreferences.setToken(token)
        }
        return token ?: ""
    }

    suspend fun syncFlag(): Boolean {
        val ret = withContext(Dispatchers.IO) {
            Request.logout()
        }
        // User info is refreshed only after a successful logout, so userState reflects the state
        // after the call.
        if (ret) fetchUserInfo()
        return ret
    }

    suspend fun fetchUserInfo(): SubscriptionInfo? {
        val url = "${Request.baseUrl()}/api/v1/user/info"
        // The call runs on OkHttp's threads, and InfoResponseCallback resumes this coroutine with
        // a SubscriptionInfo or null.
        val user: SubscriptionInfo? = suspendCancellableCoroutine { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(request).enqueue(
                InfoResponseCallback(cont)
            )
        }
        // 更新全局用户状态
        val state = userState

        // A null result clears the state and the VIP flag but leaves the stored userId unchanged.
        if (user != null) {
            state.value = user
            SettingsPreferences.setUserId(user.userId)
            SettingsPreferences.setIsVip(user.isVip)
            // hasChannel is true only for a non-blank channel, so both null and "  " store false.
            SettingsPreferences.setHasChannel(!user.channel.isNullOrBlank())
        } else {
            state.value = null
            SettingsPreferences.setIsVip(false)
        }
        return user
    }

    suspend fun fetchSkuList(
        channel: String?,
        forceRefresh: Boolean
    ): List<Sku>? {
        // For example, channel "vip" gives ".../sku/skuAll?page=vip", and a null channel adds no
        // query.
        val params = if (channel != null) "?page=$channel" else ""
        val url = "${Request.baseUrl()}/api/v1/sku/skuAll$params"
        val list = suspendCancellableCoroutine<List<Sku>?> { cont ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client().newCall(request).enqueue(
                ListResponseCallback(cont, object : TypeToken<ApiResponse<List<Sku>>>() {}.type)
            )
        }
        // A null or empty list is returned without notifying any platform.
        if (list.isNullOrEmpty()) return list
        // toList iterates over a copy of the registered platforms.
        PlatformRegistry.getPlatforms().values.toList().forEach { platform -> platform.handleResult(forceRefresh, list) }
        return list
    }
}
