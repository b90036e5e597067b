/*
 * Events go out through VipPayHelper.onResult, so nothing is sent while it is null. For example,
 * source "home" becomes "from_home".
 */
package track

import app.pay.VipPayHelper

/** 会员页支付按钮点击埋点 */
object TrackReporter {
    fun reportPayClick(source: String, productTag: String, plan: String) {
        VipPayHelper.onResult?.invoke("pay_click", "from_$source", "${productTag}_$plan", 0)
    }
}
