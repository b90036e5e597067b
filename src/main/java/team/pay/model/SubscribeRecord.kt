/*
 * Holds one payment record as parsed by Gson, where several JSON names such as vipStartTimeStr
 * differ from the property names. All properties are read-only from outside, and equals, hashCode
 * and toString each cover the same twelve fields, including the private skuDays.
 */
package team.pay.model

import com.google.gson.annotations.SerializedName

class SubscribeRecord {
    /**
     * 支付的套餐标题
     */
    @SerializedName("title")
    var title: String? = ""
        /**
         * The text properties start empty but are nullable, so readers must handle both null and
         * an empty string.
         */
        private set

    /**
     * 支付套餐对应的vip开始时间
     */
    @SerializedName("vipStartTimeStr")
    var vipStartTime: String? = ""
        private set

    /**
     * 支付套餐对应的vip结束时间
     */
    @SerializedName("vipEndTimeStr")
    var vipEndTime: String? = ""
        private set

    /**
     * 支付的app名
     */
    @SerializedName("appName")
    var appName: String? = ""
        private set

    /**
     * 支付方式
     */
    @SerializedName("channelStr")
    var channelStr: String? = ""
        private set

    /**
     * 支付方式类型
     */
    @SerializedName("channel")
    var channel = 0
        private set

    /**
     * 交易时间
     */
    @SerializedName("payTimeStr")
    var payTime: String? = ""
        private set

    /**
     * 流水号
     */
    @SerializedName("transactionId")
    var transactionId: String? = ""
        private set

    /**
     * 支付订单号
     */
    @SerializedName("payOrderId")
    var payOrderId: String? = ""
        private set

    /**
     * vip过期状态
     */
    @SerializedName("vipExpireStatus")
    var vipExpireStatus = 0
        private set

    /**
     * 退款订单状态
     */
    @SerializedName("refundOrderStatus")
    var refundOrderStatus = 0
        private set

    /**
     * 周期(以天为单位)
     */
    @SerializedName("skuDays")
    private var skuDays = 0

    /**
     * The labels use the JSON names, not the property names, so vipStartTime prints as
     * vipStartTimeStr.
     */
    override fun toString(): String {
        return "SubscribeRecord(title=$title, vipStartTimeStr=$vipStartTime, vipEndTimeStr=$vipEndTime, appName=$appName, channelStr=$channelStr, channel=$channel, payTimeStr=$payTime, transactionId=$transactionId, payOrderId=$payOrderId, vipExpireStatus=$vipExpireStatus, refundOrderStatus=$refundOrderStatus, skuDays=$skuDays)"
    }

    /**
     * Strings compare by content and null only equals null, so a null title and an empty title
     * make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeRecord) return false
        if (title != other.title) return false
        if (vipStartTime != other.vipStartTime) return false
        if (vipEndTime != other.vipEndTime) return false
        if (appName != other.appName) return false
        if (channelStr != other.channelStr) return false
        if (channel != other.channel) return false
        if (payTime != other.payTime) return false
        if (transactionId != other.transactionId) return false
        if (payOrderId != other.payOrderId) return false
        if (vipExpireStatus != other.vipExpireStatus) return false
        if (refundOrderStatus != other.refundOrderStatus) return false
        if (skuDays != other.skuDays) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, and an empty string also hashes to 0, so
        // null and empty text collide here though equals separates them.
        var result = title.hashCode()
        result = 31 * result + vipStartTime.hashCode()
        result = 31 * result + vipEndTime.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + channelStr.hashCode()
        result = 31 * result + channel
        result = 31 * result + payTime.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + payOrderId.hashCode()
        result = 31 * result + vipExpireStatus
        result = 31 * result + refundOrderStatus
        result = 31 * result + skuDays
        // A record with every default value hashes to 0, since each step adds 0 to 31 times 0.
        return result
    }

}
