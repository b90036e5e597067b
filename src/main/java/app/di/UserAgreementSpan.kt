/*
 * A clickable span for splash-screen text. A tap opens the user agreement page in WebViewActivity,
 * and the link text is drawn in the selected-filter color, underlined and bold.
 */
package app.di

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.evrelia.camera.R
import com.evrelia.camera.SplashActivity
import com.product.base.ui.WebViewActivity

class UserAgreementSpan(
    private val activity: SplashActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebViewActivity.start(activity, R.string.mzsyxj_user_agreement, "https://static.docs.example/user_agreement.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        // This replaces the default link styling; clearShadowLayer also removes any shadow the
        // text would carry.
        ds.color = activity.getResources().getColor(R.color.mzsyxj_filter_option_selected_bg)
        ds.clearShadowLayer()
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
    }
}
