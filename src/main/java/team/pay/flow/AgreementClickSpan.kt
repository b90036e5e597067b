package team.pay.flow

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.pay.VipPayHelper
import com.evrelia.camera.R
import com.evrelia.camera.team.pay.TeamPayActivity
import com.product.base.ui.WebViewActivity

/**
 * 自定义点击事件的 Span，用于跳转到协议页面。
 *
 * 使用方法：
 * - 在点击时，跳转到指定的协议页面。
 *
 * @param activity 目标 TeamPayActivity 实例
 */
internal class AgreementClickSpan(private val activity: TeamPayActivity) : ClickableSpan() {

    /**
     * 点击事件触发时，跳转到指定的协议页面。
     */
    override fun onClick(widget: View) {
        // 跳转到协议页面
        WebViewActivity.start(
            activity, R.string.subscription_notice,
            VipPayHelper.wxConfig?.autoRenewalConfig?.autoRenewalUrl ?: ""
        )
    }

    /**
     * 更新绘制状态，设置文本颜色和取消阴影层。
     */
    override fun updateDrawState(ds: TextPaint) {
        // 设置文本颜色为应用中定义的颜色
        ds.color = activity.resources.getColor(R.color.theme_color)
        // 取消阴影层
        ds.clearShadowLayer()
    }
}
