/*
 * Opens the privacy policy page in WebViewActivity from the application context, passing the
 * privacy policy string resource and the page URL.
 */
package app.di

import com.evrelia.camera.MainInitializer
import com.evrelia.camera.R
import com.product.base.ui.WebViewActivity

class PrivacyPolicyOpener(
    val owner: MainInitializer
) : Function0<Unit> {

    override fun invoke() {
        WebViewActivity.start(this.owner.app, R.string.mzsyxj_privacy_policy, "https://static.docs.example/privacy_policy.html")
    }
}
