/*
 * Checks that WebViewActivity.start, called with the application context, starts the activity in a
 * new task, and that the activity built from that intent loads the URL in its WebView and shows
 * the title string in its AppToolBar. The views are found by walking the decor view tree.
 */
package com.product.base.ui

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import com.product.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    @Test
    fun startFromTheApplicationOpensTheUrlInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        // An activity started from an application context needs FLAG_ACTIVITY_NEW_TASK, which is
        // checked below.
        WebViewActivity.start(app, R.string.share_to, "https://static.docs.example/privacy_policy.html")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // A non-zero result of the mask means the flag is set.
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val webView = findView(root, WebView::class.java)!!
        assertEquals("https://static.docs.example/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
        val toolBar = findView(root, AppToolBar::class.java)!!
        // The title is the text of the R.string.share_to resource, which reads 分享到 in the
        // resources the test runs with. Any TextView in the toolbar's tree may hold it.
        assertEquals(true, hasText(toolBar, "分享到"))
    }

    /**
     * Walks the tree depth-first, starting with the view itself, and returns the first view of the
     * given type; it returns null if there is none.
     */
    private fun <T> findView(view: android.view.View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    /**
     * True when the view, or any view below it, is a TextView whose text equals the given text
     * exactly.
     */
    private fun hasText(view: android.view.View, text: String): Boolean =
        (view is android.widget.TextView && view.text.toString() == text) ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })
}
