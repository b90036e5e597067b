/*
 * Drives a login WebView for PhoneLoginWebClientActivity. It shows the activity's loading view
 * each time a page starts, and it keeps every link navigation inside the same WebView.
 */
package app.login2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class LoginWebViewClient(
    val activity: PhoneLoginWebClientActivity,
) : WebViewClient() {

    override fun onPageStarted(
        webView: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(webView, url, favicon)

        // Alpha is set to 1 along with visibility, so the view is fully opaque even if its alpha
        // was lowered elsewhere.
        activity.pageState?.loadingView?.apply {
            visibility = View.VISIBLE
            alpha = 1f
        }
    }


    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    /**
     * Returning true tells WebView the app handled the request itself, and the URL is then loaded
     * in this same view.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        webView?.loadUrl(request?.url.toString())
        return true
    }

}
