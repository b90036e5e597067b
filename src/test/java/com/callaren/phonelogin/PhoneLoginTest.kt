/*
 * Exercises the phone login flows in Robolectric against local login and pay servers: SMS code
 * login, leaving the page while a code request is pending, the resend countdown, the privacy link,
 * and a one-key login triggered by paying while signed out. setUp must run in order. The login
 * server and AppConfig come first. Next come the pay host property and VipPayHelper, because login
 * binds the phone to the pay server's device token. PhoneLoginInitializer and the LoginCallback
 * come last. The callback records every outcome as a string in events, which the tests poll with
 * waitFor and then assert on.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import app.config.AppConfig
import login.LoginCallback
import netconfig.ClientInfo
import x4.AppParams
import login.config.LoginConfig
import login.config.PhoneLoginInitializer
import loginserver.LoginServer
import payserver.PayServer
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import common.ConnectivityHolder
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.pay.AutoRenewalConfig
import app.pay.PayConfig
import app.pay.VipPayHelper
import app.pay.core.SettingsPreferences
import app.report2.SdkState
import com.ixrivia.pay.ui.AliPayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {
    /**
     * The number typed on the phone page; LoginServer.sentCode is looked up by this same number.
     */
    private val phone = "13800138000"
    private val privacyUrl = "https://static.docs.example/privacy_policy.html"
    /**
     * Each callback appends one entry, such as failed:type:code:reason, so tests compare exact
     * strings and waitFor can print the list on a timeout.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Robolectric gives activities a display (DeviceUtils reads the screen size from it)
        System.setProperty("robolectric.createActivityContexts", "true")
        LoginServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app, AppParams("test"), false, object : ClientInfo {
            override fun headers() = linkedMapOf<String, String?>()
            override fun appMarket() = "test"
            override fun languageTag() = "zhcn"
        })
        // The login binds the phone to the pay server's device token, so the pay module starts first (as in MainInitializer).
        System.setProperty("app.host.pay", PayServer.start())
        // The pay server is reset before every test, and the purchase test relies on it holding a
        // single order.
        PayServer.reset()
        SdkState.application = app
        // The four no-op lambdas leave the pay callbacks inert, and auto-renewal is switched off
        // in the config.
        VipPayHelper.init(app, PayConfig(autoRenewalConfig = AutoRenewalConfig(false, false)), { _, _, _, _ -> }, {}, {}, {})
        // The privacyUrl passed here is the one that the policy page must later load.
        PhoneLoginInitializer.init(app, LoginConfig(app.packageName, subChannel = "test", privacyUrl = privacyUrl))
        PhoneLoginHelper.setLoginCallBack(object : LoginCallback {
            override fun onOneKeyLogin() { events += "one_key_page" }
            override fun onLoginSuccess(type: String) { events += "success:$type" }
            override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                events += "failed:$type:$code:$reason"
            }
            override fun onVerifyCodeSent() { events += "sent" }
        })
    }

    @After
    fun tearDown() {
        // Clears the SIM number set by the one-key test, so other tests do not see a device
        // number.
        System.clearProperty(PhoneNumberAuthHelper.SIM_NUMBER_PROPERTY)
    }

    /**
     * Fails with a NullPointerException when the id is not present in the activity's current
     * layout.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Polls for up to 10 seconds. Each round idles the main looper before checking, so results
     * posted from server threads get delivered, and then sleeps 20 ms. On a timeout, the recorded
     * events are included in the error.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; events: $events")
    }

    /** Phone page: an empty number can't ask for a code; with a number and the agreement it can. */
    private fun openVerifyPage(): PlNoteLoginActivity {
        val activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val getCode = activity.view<View>(R.id.btnGetPhone)
        assertFalse(getCode.isEnabled)
        activity.view<EditText>(R.id.etInputPhone).setText(phone)
        assertTrue(getCode.isEnabled)
        activity.view<View>(R.id.multipleIvAgree).performClick()
        getCode.performClick()
        // The verify step counts as reached once the code input exists in this same activity, and
        // that activity is returned to the caller.
        waitFor { activity.findViewById<View>(R.id.etInputVerify) != null }
        return activity
    }

    @Test
    fun smsLoginAcceptsOnlyTheCodeSentToThePhone() {
        val activity = openVerifyPage()
        // Reads the code that the server actually generated for this number, so the test does not
        // depend on a fixed code.
        val code = LoginServer.sentCode(phone)!!
        val codeInput = activity.view<EditText>(R.id.etInputVerify)
        val submit = activity.view<View>(R.id.btnGetSubmit)

        // Picks a six-digit code that surely differs from the real one: if the server sent 111111
        // the wrong guess is 222222, and otherwise it is 111111.
        codeInput.setText(if (code == "111111") "222222" else "111111")
        submit.performClick()
        waitFor { events.any { it.startsWith("failed") } }
        // The wrong code ends in an sms_login failure with code 401 and reason H4002, and the page
        // stays open for a retry.
        assertEquals("failed:sms_login:401:H4002", events.last())
        assertFalse(activity.isFinishing)

        // Typing the correct code on the same page then succeeds.
        codeInput.setText(code)
        submit.performClick()
        waitFor { "success:sms_login" in events }
    }

    @Test
    fun leavingThePhonePageWhileTheCodeIsAskedForEndsQuietly() {
        // Routes uncaught exceptions on the test thread into a list, so a crash from a reply that
        // lands after the page is gone is captured and asserted on.
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            page.get().view<EditText>(R.id.etInputPhone).setText(phone)
            page.get().view<View>(R.id.multipleIvAgree).performClick()
            page.get().view<View>(R.id.btnGetPhone).performClick()
            // Tears the page down before the looper is idled, so any reply to the code request is
            // handled after the activity is destroyed.
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restores the previous handler even when the block throws, so later tests keep the
            // usual behaviour.
            thread.uncaughtExceptionHandler = handler
        }
        // An empty list means the late reply ended without any exception.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun codeCanBeSentAgainOnlyAfterThe120SecondCountdown() {
        val activity = openVerifyPage()
        val resend = activity.view<TextView>(R.id.tvResetGetVerify)
        // Right after the code is sent, the resend link is disabled for the length of the
        // countdown.
        assertFalse(resend.isEnabled)

        // idleFor advances the looper's clock, so 119 one-second steps run the countdown ticks
        // without real waiting; the label then reads zero seconds, but the link is still disabled.
        repeat(119) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertFalse(resend.isEnabled)
        assertEquals("0秒后重新获取", resend.text.toString())

        // The 120th second ends the countdown: the link is enabled and its text changes to the
        // resend prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(resend.isEnabled)
        assertEquals("重新获取验证码", resend.text.toString())

        // Clearing events first ensures that the next sent entry comes from this resend.
        events.clear()
        resend.performClick()
        waitFor { "sent" in events }
        // the new countdown starts in a coroutine posted after the callback
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(resend.isEnabled)
    }

    @Test
    fun privacyLinkOnThePhonePageOpensThePolicyPage() {
        val activity = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val info = activity.view<TextView>(R.id.agreeInfo)
        (info.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(info)
        // Builds the web activity from the intent the page started and reads the URL its WebView
        // loaded, where the WebView is the first child of web_content.
        val page = Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val web = page.view<ViewGroup>(R.id.web_content).getChildAt(0) as WebView
        assertEquals(privacyUrl, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun payingWhileSignedOutLogsInWithOneKeyThenThePurchaseGoesOn() {
        // A SIM number in this system property gives the one-key path a phone to sign in with, and
        // tearDown clears it again.
        System.setProperty(PhoneNumberAuthHelper.SIM_NUMBER_PROPERTY, "13900139000")
        val pay = Robolectric.buildActivity(AliPayActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AliPayActivity::class.java)).setup().get()
        // The pay screen is ready once a product is selected and the login button is visible,
        // which means no user is signed in.
        waitFor { pay.selectedProduct != null && pay.binding.btnLogin.visibility == View.VISIBLE }
        // No channel is stored before the login, so its presence afterwards shows that the login
        // completed.
        assertFalse(SettingsPreferences.hasChannel())
        // login asks for a network with internet
        val cm = (ConnectivityHolder.manager ?: pay.getSystemService(ConnectivityManager::class.java))!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        pay.onPayClicked()
        // the one-key login signs the phone in, the pay server then knows the user, and the order is placed (unpaid)
        waitFor { PayServer.orders().isNotEmpty() }
        assertTrue(SettingsPreferences.hasChannel())
        // Exactly one order exists, its SKU is the selected product, and it is still unpaid.
        assertEquals(pay.selectedProduct!!.id, PayServer.orders().single().sku.id)
        assertFalse(PayServer.orders().single().paid)
        // no WeChat here: the purchase ends with its failure toast, before the next test
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith(pay.getString(R.string.mzsyxj_pay_buy_vip_fail)) == true }
    }
}
