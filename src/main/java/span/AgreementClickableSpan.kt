/*
 * Turns a stretch of dialog text into a link whose click opens a web page titled by a string
 * resource and whose drawing sets the link's colour.
 */
package span

import android.app.Dialog
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.pay.VipPayHelper
import com.ixrivia.pay.R
import com.product.base.ui.WebViewActivity

/** 续费弹窗里的《自动续费服务协议》：打开协议网页 */
class AgreementClickableSpan(private val dialog: Dialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        // With no config, no renewal config or no URL, an empty string is passed on instead of
        // null.
        val url = VipPayHelper.wxConfig?.autoRenewalConfig?.autoRenewalUrl.orEmpty()
        WebViewActivity.start(dialog.context, R.string.mzsyxj_pay_vip_auto_renewal_protocol, url)
    }

    /**
     * Because the super call is skipped, ClickableSpan's default link colour and underline are not
     * applied; only the colour below is set and the shadow is cleared.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(dialog.context, R.color.color_ua)
        ds.clearShadowLayer()
    }
}
