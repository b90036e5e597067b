/*
 * Runs the app as it is launched from its manifest, against local report, login, pay and team
 * servers whose hosts reach the app through system properties set once for the class. Tests run in
 * name order, so the 403 test, whose name starts with a, runs first. Each test starts with consent
 * and token cleared, because AppPreferences outlives a single test. The flow test goes from launch
 * through consent, the splash delay and the guide to MainActivity and the purchase screen,
 * checking legal links and layout and writing screenshots. The other tests cover exit without
 * consent, skipping the dialog on a second start, and a 403 that clears the session.
 */
package com.evrelia.camera

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.di.PrivacyPolicySpan
import app.di.UserAgreementSpan
import app.network.ApiClient
import app.pay.VipPayHelper
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.mine.MyTeamActivity
import com.evrelia.camera.team.mine.TeamManagerViewModel
import com.ixrivia.pay.ui.AliPayActivity
import com.product.base.ui.WebViewActivity
import loginserver.LoginServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import payserver.PayServer
import report.server.ReportServer
import settings.AppPreferences
import teamserver.TeamServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start: the app as Android launches it (App from the manifest, the launcher activity), with
 * the stand-in servers on 127.0.0.1. Walks agree -> splash wait -> guide button and saves a PNG of
 * each screen under target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    companion object {
        /**
         * The servers start once for the whole class, and the pay and team addresses returned by
         * start are published as system properties before any activity reads them.
         */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            ReportServer.start()                                        // app.host.report
            LoginServer.start()                                         // app.host.login
            System.setProperty("app.host.pay", PayServer.start())
            System.setProperty(ApiClient.HOST_PROPERTY, TeamServer.start()) // app.host.team
        }
    }

    /**
     * These are getters rather than stored values because Robolectric creates a new application
     * for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences.getInstance(app)

    /** Starts the launcher activity named by the manifest. */
    private fun launch(): ActivityController<out Activity> {
        // Asks the package manager for the launcher intent, so the test starts whichever activity
        // the manifest marks as the launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Pops the next started intent, asserts that it targets cls, and builds that activity through
     * setup from the same intent, so its extras carry over.
     */
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets server answers (OkHttp threads) reach the main looper. */
    private fun settle() {
        // About a second in total: 100 rounds, each idling the looper and then sleeping 10 ms.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The preference store is a process singleton: every test starts without consent or login. */
    @Before
    fun freshStart() {
        // Stores privacy consent as false and no token, so every launch shows the consent dialog
        // and no user is signed in.
        prefs.putBoolean(prefs.privacyKey, false)
        prefs.putString(prefs.tokenKey, null as String?)
    }

    /**
     * Draws the activity window into a bitmap of at least 720 by 1280 pixels and saves it as
     * name.png under target/screenshots; when a dialog is given, it dims the picture and draws the
     * dialog centred on top.
     */
    private fun shot(name: String, activity: Activity, dialog: Dialog? = null) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(720), root.height.coerceAtLeast(1280), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        if (dialog != null) {
            val d = dialog.window!!.decorView
            // A dialog window that was never laid out has zero width, so it is measured at nine
            // tenths of the bitmap width (648 px of 720) and at most the bitmap height.
            if (d.width == 0) {
                d.measure(View.MeasureSpec.makeMeasureSpec(bmp.width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bmp.height, View.MeasureSpec.AT_MOST))
                d.layout(0, 0, d.measuredWidth, d.measuredHeight)
            }
            // Alpha 0x99 is 153 of 255, about 60 percent black, which darkens the screen behind
            // the dialog.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            // Centres the dialog: with a 720 px bitmap and a 648 px dialog, the offset is 36 px on
            // each side.
            canvas.translate((bmp.width - d.width) / 2f, (bmp.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val dir = File("target/screenshots").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun agreeThenGuideThenMainWithPurchase() {
        // No application class is set in Config here, so this checks that the manifest's App class
        // was created.
        assertTrue(app is App)
        val splash = launch().get()
        assertTrue(splash is SplashActivity)
        // The privacy dialog appears because freshStart cleared consent.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shot("1_privacy_dialog", splash, dialog)

        // The two links open the legal pages
        val text = dialog.findViewById<TextView>(R.id.content_tv)!!.text as Spanned
        // Each span type must occur exactly once, or single fails; clicking it starts a
        // WebViewActivity whose URL extra is then checked.
        text.getSpans(0, text.length, PrivacyPolicySpan::class.java).single().onClick(splash.window.decorView)
        assertEquals("https://static.docs.example/privacy_policy.html",
            shadowOf(app).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL))
        text.getSpans(0, text.length, UserAgreementSpan::class.java).single().onClick(splash.window.decorView)
        assertEquals("https://static.docs.example/user_agreement.html",
            shadowOf(app).nextStartedActivity.getStringExtra(WebViewActivity.EXTRA_URL))

        dialog.findViewById<View>(R.id.agree)!!.performClick()
        // Idling lets the work posted by the agree click run before the consent and SDK checks.
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.isPrivacyAccepted())
        assertFalse(dialog.isShowing)
        // SDKs started once consented: the pay module has its config, the 403 handler is set
        assertNotNull(VipPayHelper.payConfig)
        assertNotNull(ApiClient.errorHandler)

        // Advancing three seconds of looper time covers the splash wait, after which the splash
        // finishes and the guide is started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        val guide = next(GuideActivity::class.java)
        shot("2_guide", guide)

        guide.findViewById<View>(R.id.tv_lets_go)!!.performClick()
        // Robolectric hands back the latest start first: the purchase screen, then MainActivity under it
        val payIntent = shadowOf(app).nextStartedActivity
        // next pops the second intent and asserts that it targets MainActivity.
        val main = next(MainActivity::class.java)
        assertEquals(AliPayActivity::class.java.name, payIntent.component!!.className)
        assertEquals("guide", payIntent.getStringExtra("extra_source"))
        assertTrue(guide.isFinishing)
        shot("3_main", main)
        // The watermark's edit dot keeps clear of its text (the date ends at the top right).
        fun box(id: Int) = Rect().also { main.findViewById<View>(id)!!.getGlobalVisibleRect(it) }
        assertFalse(Rect.intersects(box(R.id.iv_edit), box(R.id.date_text)))
        val pay = Robolectric.buildActivity(AliPayActivity::class.java, payIntent).setup().get()
        // settle lets the pay server's answers reach the screen before the screenshot is taken.
        settle()
        shot("4_purchase", pay)
        // The agreement check sits before the text under the pay button, not over it.
        assertTrue(pay.findViewById<View>(R.id.pay_once_confirm_check)!!.right <= pay.findViewById<View>(R.id.pay_sub_desc)!!.left)
    }

    @Test
    fun exitFinishesWithoutConsent() {
        val splash = launch().get()
        val dialog = ShadowDialog.getLatestDialog()
        // Exit finishes the splash without storing consent.
        dialog.findViewById<View>(R.id.exit)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs.isPrivacyAccepted())
    }

    @Test
    fun secondStartSkipsTheDialog() {
        launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree)!!.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Clearing the started intents and dialogs from the first launch lets the second launch be
        // judged on its own.
        shadowOf(app).clearNextStartedActivities()
        ShadowDialog.reset()

        launch()
        // With consent stored, no dialog is created, and the splash still moves on to the guide
        // after three seconds.
        assertNull(ShadowDialog.getLatestDialog())
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(GuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Runs first (name order): MainInitializer is a process singleton that registers ActivityStack
     * on the first App only, and Robolectric makes a new App for every test.
     */
    @Test
    fun a403OnTokenScreenClearsSessionAndOpensTeamIntro() {
        launch()
        // The first start (the first consent in this process): the device report goes out once.
        val sent = reportedEvents {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertEquals(sent.toString(), 1, sent.count { it.startsWith("device_report") })
        // A team user is created on the server, and its token is stored as the signed-in session
        // before MyTeamActivity opens.
        val token = TeamServer.addUser("测试用户")
        prefs.putString(prefs.tokenKey, token)
        val team = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        // Expiring the token after the screen has opened makes the next loadTeam get a 403 from
        // the server.
        TeamServer.expireToken(token)

        TeamManagerViewModel.get().loadTeam()
        // The 403 handling finishes the screen, shows the token-expired toast and clears the
        // stored token.
        waitFor { team.isFinishing }
        assertEquals(app.getString(R.string.token_expired), ShadowToast.getTextOfLatestToast())
        assertNull(prefs.getToken())
        // Other activities may have been started first, so intents are popped until
        // TeamIntroActivity appears; null means it was never started.
        var started = shadowOf(app).nextStartedActivity
        while (started != null && started.component?.className != TeamIntroActivity::class.java.name) {
            started = shadowOf(app).nextStartedActivity
        }
        assertNotNull(started)
    }
}
