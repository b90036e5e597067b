/*
 * Reads and writes keys of the private "pay_settings" file; every setter uses apply, so the value
 * is visible at once and written to disk in the background. Missing keys fall back to defaults: a
 * null token, an empty user id and device token, false for VIP, channel and registered, and true
 * for first open and the push switch.
 */
package app.pay.core

import android.content.Context
import android.content.SharedPreferences

/** 支付模块的持久化设置（设备 token、注册状态、用户与 VIP 标志、推送开关） */
object SettingsPreferences {
    /**
     * Looked up on every access, so PayManager.context must be set before the first read or write;
     * the platform returns the same instance for a file name.
     */
    private val prefs: SharedPreferences
        get() = PayManager.context.getSharedPreferences("pay_settings", Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString("token", null)

    /**
     * Passing null removes the key, so getToken returns null again.
     */
    fun setToken(token: String?) = prefs.edit().putString("token", token).apply()

    fun setUserId(userId: String) = prefs.edit().putString("user_id", userId).apply()

    /**
     * The elvis fallback means callers never receive null, only an empty string when unset.
     */
    fun getUserId(): String = prefs.getString("user_id", "") ?: ""

    fun setIsVip(isVip: Boolean) = prefs.edit().putBoolean("is_vip", isVip).apply()

    fun isVip(): Boolean = prefs.getBoolean("is_vip", false)

    fun setHasChannel(hasChannel: Boolean) = prefs.edit().putBoolean("has_channel", hasChannel).apply()

    /** 用户信息带有登录渠道，即已登录 */
    fun hasChannel(): Boolean = prefs.getBoolean("has_channel", false)

    var firstOpen: Boolean
        get() = prefs.getBoolean("first_open", true)
        set(value) = prefs.edit().putBoolean("first_open", value).apply()

    var registered: Boolean
        get() = prefs.getBoolean("registered", false)
        set(value) = prefs.edit().putBoolean("registered", value).apply()

    /** 推送开关 */
    var enabled: Boolean
        get() = prefs.getBoolean("push_enabled", true)
        set(value) = prefs.edit().putBoolean("push_enabled", value).apply()

    /** 友盟推送设备 token */
    var deviceToken: String
        get() = prefs.getString("push_device_token", "") ?: ""
        set(value) = prefs.edit().putString("push_device_token", value).apply()
}
