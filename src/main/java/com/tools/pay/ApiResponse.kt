/*
 * A Gson envelope whose status and data are both nullable, because either key may be missing from
 * the JSON.
 */
package com.tools.pay

import app.pay.result.RefundStatus
import com.google.gson.annotations.SerializedName

/** 支付服务的响应外层：{"message": {code, message}, "data": T} */
class ApiResponse<T> {
    @SerializedName("message")
    var status: RefundStatus? = null

    @SerializedName("data")
    var data: T? = null
}
