/*
 * Provides one lazily created instance. It reads the Android ID through PayManager's appContext
 * and keeps a random device ID in private SharedPreferences.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.pay.core.PayManager
import java.util.UUID

/** 设备标识：Android ID，以及首次生成后保存的设备 ID */
class DeviceIdProvider private constructor() {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        val context = PayManager.appContext
        // A null from the settings provider becomes an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** 返回保存的设备 ID；没有（或 refresh 为 true）时生成新的并保存 */
    fun getDeviceId(context: Context, refresh: Boolean): String {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        // refresh skips the stored value, so a newly generated ID replaces it.
        var id = if (refresh) null else prefs.getString("id", null)
        if (id.isNullOrEmpty()) {
            // A UUID without its dashes gives 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "")
            // apply writes asynchronously, so the new ID is returned without waiting for the
            // write.
            prefs.edit().putString("id", id).apply()
        }
        return id
    }

    companion object {
        private val provider by lazy { DeviceIdProvider() }

        @JvmStatic
        fun getInstance(): DeviceIdProvider = provider
    }
}
