/*
 * Opens the user agreement page in WebViewActivity from the application context, passing the
 * agreement string resource and the page URL.
 */
package app.di

import com.evrelia.camera.MainInitializer
import com.evrelia.camera.R
import com.product.base.ui.WebViewActivity

class UserAgreementOpener(
    val owner: MainInitializer
) : Function0<Unit> {

    override fun invoke() {
        WebViewActivity.start(this.owner.app, R.string.mzsyxj_user_agreement, "https://static.docs.example/user_agreement.html")
    }
}
