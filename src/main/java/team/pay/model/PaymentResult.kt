package team.pay.model

import com.google.gson.annotations.SerializedName

/** 下单结果（/api/v1/sku/payment/pay）：支付宝订单串或签约参数，以及微信支付参数 */
class PaymentResult(
    @SerializedName("resultCode") val resultCode: String? = null,
    @SerializedName("alipayParams") val alipayParams: String? = null,
    @SerializedName("sign") val sign: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("partnerId") val partnerId: String? = null,
    @SerializedName("prepayId") val prepayId: String? = null,
    @SerializedName("packageValue") val packageValue: String? = null,
    @SerializedName("nonceStr") val nonceStr: String? = null,
    @SerializedName("timeStamp") val timeStamp: String? = null,
)
