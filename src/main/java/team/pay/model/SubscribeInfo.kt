/*
 * Holds subscription renewal details parsed by Gson, with value equality across its four fields.
 */
package team.pay.model

import com.google.gson.annotations.SerializedName

/**
 * 描述:订阅信息
 */
class SubscribeInfo(
    /**
     * 下次时间
     */
    @SerializedName("nextTime")
    val nextTime: Long? = null,
    /**
     * 金额
     */
    @SerializedName("amount")
    val amount: Long? = null,

    /**
     * 支付渠道
     */
    @SerializedName("payChannel")
    val payChannel: Int? = null,
    /**
     * 续约状态
     */
    @SerializedName("renewalStatus")
    val renewalStatus: Int = 0x0
) {
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value yields 0 for null, so a missing nextTime adds
        // nothing.
        var result = nextTime.hashCode()
        // A null amount hashes like zero; equals still tells null and 0 apart.
        result = 31 * result + (amount ?: 0).hashCode()
        result = 31 * result + (payChannel ?: 0)
        // For nextTime and amount null, payChannel 2 and renewalStatus 1, this gives 0, 0, 2, then
        // 63.
        result = 31 * result + renewalStatus
        return result
    }

    override fun toString(): String {
        return "SubscribeInfo(nextTime=$nextTime, amount=$amount, payChannel=$payChannel, renewalStatus=$renewalStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeInfo) return false
        if (nextTime != other.nextTime) return false
        if (amount != other.amount) return false
        if (payChannel != other.payChannel) return false
        if (renewalStatus != other.renewalStatus) return false
        return true
    }

}
