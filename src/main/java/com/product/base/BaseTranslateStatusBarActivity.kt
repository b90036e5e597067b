/*
 * Turns on edge-to-edge drawing with a transparent status bar and dark icons before setting the
 * content view, then calls initViews, so subclasses can look up their views there.
 */
package com.product.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Activity with a transparent status bar: the content view is laid out under it. Subclasses give
 * the content view in [createContentView]; [initViews] runs once it is set.
 */
abstract class BaseTranslateStatusBarActivity : BaseActivity() {

    protected abstract fun createContentView(): View

    protected open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting off, content starts at the top of the screen, so each page pads
        // itself for the status bar, as WebViewActivity does.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // 浅色页面，状态栏图标用深色
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // Runs after super.onCreate, so fields a subclass sets in createContentView are ready when
        // initViews runs.
        setContentView(createContentView())
        initViews()
    }
}
