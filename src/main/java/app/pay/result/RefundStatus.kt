/*
 * Gson model of a service status, where both success and refundability mean code equals 200.
 * Because code defaults to 0, a missing field reads as failure.
 */
package app.pay.result

import com.google.gson.annotations.SerializedName

/** 支付服务返回的状态：code 为 200 表示成功，message 为业务码（如 H3015、H4041） */
class RefundStatus {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    fun isSuccess(): Boolean = code == 200

    fun isRefundable(): Boolean = isSuccess()
}
