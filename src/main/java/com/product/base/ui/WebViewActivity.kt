/*
 * Opens a URL in a WebView under an AppToolBar, both built in code. start puts the title and URL
 * in the intent, and initViews reads them back, enables JavaScript and DOM storage, and loads the
 * page. onDestroy destroys the WebView. Because the base class draws under the status bar, the
 * root is padded down by the status bar's height taken from the window insets.
 */
package com.product.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.product.base.BaseTranslateStatusBarActivity

/**
 * Shows a web page (agreements, privacy policy, filing record) under a title bar.
 */
class WebViewActivity : BaseTranslateStatusBarActivity() {

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_URL = "extra_url"

        fun start(context: Context, @StringRes titleRes: Int, url: String) {
            // The string resource is resolved here, so the activity only ever receives plain title
            // text.
            start(context, url, context.getString(titleRes))
        }

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // Started from the application context there is no task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var toolBar: AppToolBar
    private lateinit var webView: WebView

    override fun createContentView(): View {
        toolBar = AppToolBar(this)
        webView = WebView(this)
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(toolBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the web view all the space left below the toolbar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    override fun initViews() {
        toolBar.showBackButton()
        toolBar.setTitle(intent.getStringExtra(EXTRA_TITLE))
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
