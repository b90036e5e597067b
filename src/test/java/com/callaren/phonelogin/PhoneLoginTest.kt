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
import netconfig.AppLocale
import x4.AppParams
import login.config.LoginConfig
import login.config.PhoneLoginInitializer
import loginserver.LoginServer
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
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {
    private val phone = "13800138000"
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Robolectric gives activities a display (DeviceUtils reads the screen size from it)
        System.setProperty("robolectric.createActivityContexts", "true")
        LoginServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app, AppParams("test"), false, object : AppLocale {
            override fun Headers() = linkedMapOf<String, String?>()
            override fun appMarket() = "test"
            override fun appName() = "zhcn"
        })
        PhoneLoginInitializer.init(app, LoginConfig(app.packageName, subChannel = "test"))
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
        System.clearProperty(PhoneNumberAuthHelper.SIM_NUMBER_PROPERTY)
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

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
        waitFor { activity.findViewById<View>(R.id.etInputVerify) != null }
        return activity
    }

    @Test
    fun smsLoginAcceptsOnlyTheCodeSentToThePhone() {
        val activity = openVerifyPage()
        val code = LoginServer.sentCode(phone)!!
        val codeInput = activity.view<EditText>(R.id.etInputVerify)
        val submit = activity.view<View>(R.id.btnGetSubmit)

        codeInput.setText(if (code == "111111") "222222" else "111111")
        submit.performClick()
        waitFor { events.any { it.startsWith("failed") } }
        assertEquals("failed:sms_login:401:H4002", events.last())
        assertFalse(activity.isFinishing)

        codeInput.setText(code)
        submit.performClick()
        waitFor { "success:sms_login" in events }
    }

    @Test
    fun codeCanBeSentAgainOnlyAfterThe120SecondCountdown() {
        val activity = openVerifyPage()
        val resend = activity.view<TextView>(R.id.tvResetGetVerify)
        assertFalse(resend.isEnabled)

        repeat(119) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertFalse(resend.isEnabled)
        assertEquals("0秒后重新获取", resend.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(resend.isEnabled)
        assertEquals("重新获取验证码", resend.text.toString())

        events.clear()
        resend.performClick()
        waitFor { "sent" in events }
        // the new countdown starts in a coroutine posted after the callback
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(resend.isEnabled)
    }

    @Test
    fun oneKeyLoginThroughTheCarrierReachesTheCallback() {
        System.setProperty(PhoneNumberAuthHelper.SIM_NUMBER_PROPERTY, "13900139000")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhoneLoginHelper.startOneKeyLogin(host, 14)
        waitFor { "success:one_key_login" in events }
        assertEquals(listOf("one_key_page", "success:one_key_login"), events)
    }
}
