/*
 * Opens AboutActivity and checks, in a single pass, three things. The version label must read as
 * expected. The first link in the agreements text must start a WebViewActivity with the privacy
 * policy URL as its extra. Taps on the version label must show a debug-mode toast only on the
 * fifth tap.
 */
package com.evrelia.camera

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.product.base.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutActivityTest {

    @Test
    fun versionLegalLinksAndTheFifthTapOnTheVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = activity.findViewById<TextView>(R.id.app_version)!!
        assertEquals("V1.0.0", version.text.toString())

        val links = activity.findViewById<TextView>(R.id.tv_agreements)!!.text as Spanned
        // The span's onClick accepts any view, and the version view is passed only as the required
        // argument.
        links.getSpans(0, links.length, ClickableSpan::class.java).first().onClick(version)
        assertEquals("https://static.example/privacy_policy.html",
            shadowOf(activity).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL))

        // Four taps leave no toast at all, so the toast asserted next comes from the fifth tap
        // alone.
        repeat(4) { version.performClick() }
        assertNull(ShadowToast.getLatestToast())
        version.performClick()
        assertEquals("debug mode", ShadowToast.getTextOfLatestToast())
    }
}
