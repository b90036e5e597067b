package payconf

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.pay.core.GsonProvider
import team.pay.model.SubscriptionInfo

/** 用户信息缓存（prefs 文件 pay_conf，键 k_u_if） */
object PayConfigStore {
    var app: Application? = null
    var prefs: SharedPreferences? = null

    /** 上次成功拉取的用户信息；没有缓存或无法解析时为 null */
    fun loadCachedInfo(): SubscriptionInfo? {
        val context = app ?: return null
        val store = prefs ?: context.getSharedPreferences("pay_conf", Context.MODE_PRIVATE).also { prefs = it }
        val json = store.getString("k_u_if", null) ?: return null
        return try {
            GsonProvider.gson().fromJson(json, SubscriptionInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
