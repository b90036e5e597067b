/*
 * Hosts a web page for phone login in an edge-to-edge window: onCreate makes the status bar
 * transparent with dark icons, inflates the layout from the lazily created views, shows the
 * intent's "title" extra, and hands inset handling and the back button to dispatcher objects. If
 * the lazily resolved page URL is null the activity finishes; otherwise the WebView fills the web
 * container, is configured, loads the URL and receives a login client and a progress chrome
 * client. pageState is a public property built around the progress view. onDestroy blanks and
 * destroys the WebView, then empties and drops pageState before calling the superclass.
 */
package com.callaren.phonelogin.web

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.callaren.phonelogin.PhoneLoginHelper
import listeners.CallbackDispatcher
import listeners.ClickDispatcher
import app.login2.LoginWebViewClient
import app.login2.PageState
import app.login2.ProgressWebChromeClient
import app.login2.UrlInitializer
import app.login2.WebClientBindingFactory
import app.login2.WebViewCreator
import app.login2.WindowSetup

class PhoneLoginWebClientActivity : Activity() {

    /**
     * Each of these three is built on first access by the given initializer, which receives this
     * activity; views is first touched at setContentView, after super.onCreate.
     */
    private val views by lazy(WebClientBindingFactory(this))
    private val webView by lazy(WebViewCreator(this))
    private val pageUrl by lazy(UrlInitializer(this))

    var pageState: PageState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LIGHT_STATUS_BAR asks for dark status icons on the transparent bar, and
            // LAYOUT_FULLSCREEN lets content draw under it, which is why the container gets an
            // insets listener below.
            decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            @Suppress("DEPRECATION")
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(views.rootView)
        WindowSetup(this)
        views?.container?.let { ViewCompat.setOnApplyWindowInsetsListener(it, CallbackDispatcher(0, it)) }
        // The progress view starts hidden.
        views?.progressView?.visibility = View.INVISIBLE
        pageState = PageState(views?.progressView)

        views?.titleView?.text = intent.getStringExtra("title")

        views?.backButton?.setOnClickListener(ClickDispatcher(0, this))

        // Only a null URL reaches finish(): the let block ends in an if statement, so it yields
        // Unit, which is non-null.
        pageUrl?.let {
            with(webView) {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                views?.webContainer?.addView(this)

                settings.also {
                    it.javaScriptEnabled = true
                    // 支持通过Javascript打开新窗口
                    it.javaScriptCanOpenWindowsAutomatically = true
                    // 支持 viewport 标签
                    it.useWideViewPort = true
                    // 缩放至屏幕的大小
                    it.loadWithOverviewMode = true
                    //字体大小
                    it.textZoom = 100
                    // 支持缩放，是下面那个的前提。
                    it.setSupportZoom(true)
                    // 设置内置的缩放控件。若为false，则该WebView不可缩放
                    it.builtInZoomControls = false
                    // 隐藏原生的缩放控件
                    it.displayZoomControls = false
                    // 使用默认缓存模式
                    it.cacheMode = WebSettings.LOAD_DEFAULT
                    // 支持自动加载图片
                    it.loadsImagesAutomatically = true
                    it.defaultTextEncodingName = "utf-8"
                    // 开启DOM storage API 功能
                    it.domStorageEnabled = true
                    // 开启 database 功能
                    it.databaseEnabled = true
                    //设置可以访问文件
                    it.allowFileAccess = true
                    it.savePassword = false
                }
                // Here it is the URL from let; the it inside the also block above was the
                // WebSettings.
                loadUrl(it)

                webViewClient = LoginWebViewClient(this@PhoneLoginWebClientActivity)

                webChromeClient = ProgressWebChromeClient(this@PhoneLoginWebClientActivity)
                // This switch applies to every WebView in the process and is turned on only when
                // log printing is enabled.
                if (PhoneLoginHelper.isLogPrint) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }
        } ?: finish()

    }

    override fun onDestroy() {
        if (webView != null) {
            // Loading an empty HTML document replaces the current page before the history is
            // cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()

            views?.webContainer?.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        if (pageState != null) {
            // The collections are cleared before the references are nulled, so any object still
            // holding this PageState sees them empty.
            pageState?.callbacks?.clear()
            pageState?.callbacks = null
            pageState?.tasks?.clear()
            pageState?.tasks = null
            pageState = null
        }
        super.onDestroy()
    }
}
