/*
 * Clickable text span that opens the auto-renewal protocol page in WebViewActivity and draws its
 * text in color_ua.
 */
package app.pay.alipay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.product.base.ui.WebViewActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import app.pay.VipPayHelper

/**
 * 自动续费协议点击处理，打开 WebView 页面。
 */
class ProtocolClickSpan(private val activity: AliPayActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any null in the config chain yields an empty URL, and the page is started anyway.
        val url = VipPayHelper.wxConfig?.autoRenewalConfig?.autoRenewalUrl.orEmpty()
        WebViewActivity.Companion.start(activity,R.string.mzsyxj_pay_vip_auto_renewal_protocol, url)
    }

    /**
     * Because super is not called, ClickableSpan's link color and underline are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.color_ua)
        ds.clearShadowLayer()
    }
}
