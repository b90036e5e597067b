/*
 * Drives the team purchase, WeChat sign-in and My Team screens against two local servers:
 * PayServer for orders and products, and TeamServer for accounts and teams. setUp puts both
 * addresses into system properties and clears the servers and the session. WeChat's SDK is
 * replaced on WeChatPayHandler.wxApi by a java.lang.reflect.Proxy that answers only the methods
 * each flow calls, and that static is cleared afterwards. The tests wait with waitFor and
 * Robolectric's looper, then check both the screens and the servers' records.
 */
package com.evrelia.camera.team

import com.evrelia.camera.giveConsent
import com.evrelia.camera.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.pay.AutoRenewalConfig
import app.pay.PayConfig
import app.pay.VipPayHelper
import app.pay.core.WeChatPayHandler
import app.team.TeamSession
import com.evrelia.camera.R
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.mine.MyTeamActivity
import com.evrelia.camera.team.mine.PhotoRecordFragment
import com.evrelia.camera.team.mine.TeamManagerFragment
import com.evrelia.camera.team.pay.TeamPayActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.platform.RealWXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payserver.PayServer
import settings.AppPreferences
import team.dialog.InviteDialog
import team.pay.model.Sku
import teamserver.TeamServer
import java.lang.reflect.Proxy
import java.time.Duration

/** The team screens against the team and billing stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TeamScreensTest {

    @Before
    fun setUp() {
        giveConsent()
        // The hosts are set before any activity is built, so the clients the screens create point
        // at the local servers.
        System.setProperty("app.host.pay", PayServer.start())
        System.setProperty(ApiClient.HOST_PROPERTY, TeamServer.start())
        PayServer.reset()
        TeamServer.reset()
        TeamSession.clearSession()
    }

    @After
    fun tearDown() {
        // wxApi is static; clearing it keeps one test's proxy from answering calls in the next.
        WeChatPayHandler.wxApi = null
    }

    @Test
    fun teamPackageIsBoughtOnlyOnceItsOrderIsPaidThenMyTeamShowsTheNewTeam() {
        // The product added here is the one the test later finds by its id among the two rows
        // shown.
        PayServer.skus += PayServer.Sku("wx_team_year", 1, 0, 365, "团队年卡", 39800, 39800, 0, 122, "{\"maxMembers\":6}")
        TeamSession.saveLoginInfo(TeamUserInfo(loginToken = TeamServer.addUser("队长")))
        // WeChat takes the pay request, and answers the app (its entry activity) that the payment went through.
        var sentToWeChat = false
        // isWXAppInstalled and sendReq answer true, and sendReq records that the pay request went
        // out. handleIntent hands the event handler a PayResp with errCode 0. Any other method
        // returns null, which a Proxy turns into a NullPointerException when the method's return
        // type is primitive.
        WeChatPayHandler.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            when (m.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> true.also { sentToWeChat = true }
                "handleIntent" -> (args[1] as IWXAPIEventHandler).onResp(PayResp().apply { errCode = 0 }).let { true }
                else -> null
            }
        } as IWXAPI
        val pay = Robolectric.buildActivity(TeamPayActivity::class.java).setup().get()
        // Two product rows plus a non-empty nickname mean both the product list and the signed-in
        // user have loaded.
        waitFor { pay.binding.productList.childCount == 2 && pay.binding.nicknameText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, pay.binding.joinTeamBtn.visibility)

        // The one-off team package needs no auto-renewal consent; the order is placed and goes to WeChat.
        (0 until 2).map { pay.binding.productList.getChildAt(it) }.first { (it.tag as Sku).id == "wx_team_year" }.performClick()
        pay.binding.payButton.performClick()
        waitFor { sentToWeChat }
        // Exactly one order exists at this point. It is still unpaid and no team has been granted,
        // so sending it to WeChat alone buys nothing.
        val order = PayServer.orders().single()
        assertEquals("wx_team_year", order.sku.id)
        assertFalse(order.paid)
        assertFalse(TeamSession.hasTeam.get())

        // The order is marked paid on the server first. Then the entry activity starts, and its
        // handleIntent reaches the proxy's success reply. idleFor runs the work posted up to one
        // second ahead, after which the pay screen finishes.
        PayServer.markOrderPaid(order.id)
        Robolectric.buildActivity(RealWXEntryActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { pay.isFinishing }
        assertTrue(TeamSession.hasTeam.get())
        // My Team is built from the intent the pay screen started. The new team is named after the
        // owner's nickname 队长, and that name is pre-filled in the invite dialog.
        val team = Robolectric.buildActivity(MyTeamActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        assertEquals("队长的团队", team.findViewById<TextView>(R.id.title_text)!!.text.toString())
        waitFor { ShadowDialog.getLatestDialog() is InviteDialog }
        assertEquals("队长的团队", (ShadowDialog.getLatestDialog() as InviteDialog).binding.inputField.text.toString())
    }

    @Test
    fun weChatAuthCodeSignsInToTheTeamAccount() {
        // The existing wxConfig is kept so the finally block can restore it. The test config turns
        // both auto-renewal flags off.
        val config = VipPayHelper.wxConfig
        VipPayHelper.wxConfig = PayConfig(autoRenewalConfig = AutoRenewalConfig(false, false), remark = "wx-app")
        // WeChat answers the auth request with a code, as its entry activity would.
        WeChatPayHandler.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            when (m.name) {
                "isWXAppInstalled" -> true
                "sendReq" -> (args[0] is SendAuth.Req).also { WeChatPayHandler.loginCallback?.onSuccess("wx-code-1") }
                else -> null
            }
        } as IWXAPI
        try {
            val pay = Robolectric.buildActivity(TeamPayActivity::class.java).setup().get()
            waitFor { pay.binding.nicknameText.text.isNotEmpty() }
            // 微信用户 is the nickname the account gets after signing in with the code; being logged
            // in is then checked in AppPreferences.
            assertEquals("微信用户", pay.binding.nicknameText.text.toString())
            assertTrue(AppPreferences.getInstance(pay).isLoggedIn())
            // logging out asks first, in the pay module's own words (its pinned string id)
            pay.binding.logoutButton.performClick()
            // The logout click shows a confirmation dialog, and its message comes from the pay
            // module's resources. The dialog is dismissed without confirming, so the user stays
            // signed in.
            val confirm = ShadowDialog.getLatestDialog()
            assertEquals(pay.getString(com.ixrivia.pay.R.string.mzsyxj_pay_logout_confirm), confirm.findViewById<TextView>(com.ixrivia.pay.R.id.confirm_message)!!.text.toString())
            confirm.dismiss()
        } finally {
            WeChatPayHandler.wxApi = null
            WeChatPayHandler.loginCallback = null
            VipPayHelper.wxConfig = config
        }
    }

    @Test
    fun myTeamAfterPayingShowsTheInviteCodeAndOpensARecordPhoto() {
        val owner = TeamServer.addUser("队长")
        val code = TeamServer.createTeam(owner, "工程一队", 6, -1L)
        // The photo is stamped one minute in the past and belongs to the owner's team, so it
        // appears in the photo records.
        TeamServer.addPhoto(owner, System.currentTimeMillis() - 60_000L, "上海")
        TeamSession.saveLoginInfo(TeamUserInfo(loginToken = owner))
        // With is_pay set to true, the screen opens the invite dialog on its own; the test waits
        // for it below.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyTeamActivity::class.java).putExtra("is_pay", true)
        val team = Robolectric.buildActivity(MyTeamActivity::class.java, intent).setup().get()

        waitFor { ShadowDialog.getLatestDialog() is InviteDialog }
        val invite = ShadowDialog.getLatestDialog() as InviteDialog
        // The invite dialog shows the join code that createTeam returned.
        assertEquals(code, invite.binding.confirmText.text.toString())
        invite.cancel()
        // No team was cached when the screen opened: the owner the server reports gets the rename control.
        val members = team.supportFragmentManager.fragments.first { it is TeamManagerFragment }
            .requireView().findViewById<RecyclerView>(R.id.member_list)!!
        // The list is polled until the holder at position 1 exists, because the members load
        // asynchronously.
        waitFor { members.findViewHolderForAdapterPosition(1) != null }
        assertEquals(View.VISIBLE, members.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.icon_image)!!.visibility)

        val records = team.supportFragmentManager.fragments.first { it is PhotoRecordFragment }
            .requireView().findViewById<RecyclerView>(R.id.record_list)!!
        // Each record row holds its own photo_list. The test waits until the first row's first
        // photo view exists before tapping it.
        waitFor { records.getChildAt(0)?.findViewById<RecyclerView>(R.id.photo_list)?.getChildAt(0) != null }
        records.getChildAt(0).findViewById<RecyclerView>(R.id.photo_list)!!.getChildAt(0)
            .findViewById<ImageView>(R.id.photo_image)!!.performClick()
        // Other screens may have been started before the photo viewer. Entries are taken until
        // ImageDisplayActivity turns up, and if it never does, started ends up null and the !!
        // below throws.
        var started = shadowOf(team).nextStartedActivity
        while (started != null && started.component?.className != "com.evrelia.camera.image.ImageDisplayActivity") {
            started = shadowOf(team).nextStartedActivity
        }
        // The viewer gets one URL: the server's base address followed by /photos/0.jpg for the
        // team's only photo.
        assertEquals("${TeamServer.baseUrl}/photos/0.jpg", started!!.getStringArrayExtra("image_list")!!.single())
    }
}
