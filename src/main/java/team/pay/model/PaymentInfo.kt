package team.pay.model

import com.google.gson.annotations.SerializedName

/** A/B 方案码（/api/v1/functional/find/code） */
class PaymentInfo(
    @SerializedName("planCode") val planCode: String? = null,
)
