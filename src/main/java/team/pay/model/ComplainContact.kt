package team.pay.model

import com.google.gson.annotations.SerializedName

/**
 * 投诉联系方式
 */
data class ComplainContact(
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null
)
