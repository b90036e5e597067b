package app.pay

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.pay.core.AccountRepository
import app.report2.SdkState
import com.ixrivia.pay.push.MessageListActivity
import android.view.View
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.SubManagerActivity
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payserver.PayServer
import team.pay.model.Sku

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPurchaseTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        System.setProperty("app.host.pay", PayServer.start())
        PayServer.reset()
        app = RuntimeEnvironment.getApplication()
        VipPayHelper.init(app, PayConfig(autoRenewalConfig = AutoRenewalConfig(false, false)), { _, _, _, _ -> }, {}, {}, {})
        AccountRepository.userState.value = null
        // The reporting SDK is started by the app; pay events go through it.
        SdkState.application = app
    }

    /** Runs the main looper until [done] holds (network answers arrive on OkHttp threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun buy(sku: Sku, activity: Activity? = null): Int {
        var failure: Int? = null
        VipPayHelper.startPay(activity, sku, null, { throw AssertionError("paid without the server") }, { _, code, _ -> failure = code })
        waitFor { failure != null }
        return failure!!
    }

    private fun isVip(activity: Activity): Boolean {
        var vip: Boolean? = null
        VipPayHelper.notifyCallback(activity, "home") { vip = it }
        return vip!!
    }

    @Test
    fun purchaseReachesTheServerAndLeavesTheUserNotVip() = runBlocking {
        val products = VipPayHelper.filterSubscriptions(PaymentChannel.ALI)!!
        assertEquals(listOf("ali_month_sub"), products.map { it.id })

        // No Alipay app on the device: the order is created on the server, then the signing fails.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(-10, buy(products[0], activity))
        val order = PayServer.orders().single()
        assertEquals("ali_month_sub", order.sku.id)
        assertEquals(1, order.payType)
        assertFalse(order.paid)

        assertFalse(AccountRepository.fetchUserInfo()!!.isVip)
        assertFalse(isVip(activity))
        // The gate opens the purchase page instead of letting the user through.
        var gate: Boolean? = null
        VipPayHelper.openVipPayPage(activity, "home") { gate = it }
        assertEquals("com.ixrivia.pay.ui.AliPayActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(gate)
    }

    @Test
    fun orderPaidByTheTestMakesTheUserVip() = runBlocking {
        assertEquals(-99, buy(VipPayHelper.filterExcludeSubscriptions(PaymentChannel.ALI)!!.single()))
        PayServer.markOrderPaid(PayServer.orders().single().id)

        assertTrue(AccountRepository.fetchUserInfo()!!.isVip)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(isVip(activity))
        var gate: Boolean? = null
        VipPayHelper.openVipPayPage(activity, "home") { gate = it }
        assertEquals(true, gate)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun subscriptionManagerShowsThePlanAndCancelReachesTheServer() {
        val sub = runBlocking { VipPayHelper.filterSubscriptions(PaymentChannel.ALI)!!.single() }
        buy(sub)
        val order = PayServer.orders().single()
        PayServer.markOrderPaid(order.id)

        val activity = Robolectric.buildActivity(SubManagerActivity::class.java).setup().get()
        waitFor { activity.binding.subInfoLayout.visibility == View.VISIBLE }
        assertEquals("￥18", activity.binding.tvPrice.text.toString())
        assertEquals("支付宝", activity.binding.tvPayType.text.toString())
        assertEquals(View.GONE, activity.binding.canceledView.visibility)

        // Cancel, then confirm in the dialog.
        activity.binding.btnCancelSub.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok_btn)!!.performClick()
        waitFor { activity.binding.canceledView.visibility == View.VISIBLE }
        val user = PayServer.user(order.userToken)!!
        assertEquals(1, user.unsubscribeCalls)
        assertEquals(0, user.renewalStatus)
    }

    @Test
    fun messageListShowsNoticesAndUnreadCount() {
        PayServer.addNotice("续费提醒", "会员即将到期", read = false)
        PayServer.addNotice("活动", "限时优惠", read = false)
        PayServer.addNotice("通知", "已读消息", read = true)

        val activity = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        waitFor { activity.adapter.itemCount == 3 && activity.viewModel.unreadCountLiveData.value != null }
        assertEquals(2, activity.viewModel.unreadCountLiveData.value!!.data)
    }
}
