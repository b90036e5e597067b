/*
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys the JSON lacks. A missing "vip" reads as false, and a missing "expireTime"
 * reads as an empty string. Each serialized name maps a JSON key onto the field beneath it.
 */
package team.pay.model

import com.google.gson.annotations.SerializedName

/** 支付服务返回的用户信息（/api/v1/user/info） */
data class SubscriptionInfo(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("vip")
    val isVip: Boolean = false,
    @SerializedName("forever")
    val isForever: Boolean = false,
    @SerializedName("expireTime")
    val expireTime: String = "",
    @SerializedName("trial")
    val trial: Boolean = false,
    @SerializedName("autoRenew")
    val autoRenew: Boolean = false,
) {
    fun isTrial(): Boolean = trial

    fun isAutoRenew(): Boolean = autoRenew
}
