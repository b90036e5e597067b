/*
 * Creates a new WebView bound to the given activity each time it is invoked.
 */
package app.login2

import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

internal class WebViewCreator(private val activity: PhoneLoginWebClientActivity) : () -> WebView {
    override fun invoke(): WebView = WebView(activity)
}
