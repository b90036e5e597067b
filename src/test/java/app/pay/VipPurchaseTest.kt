/*
 * Drives the payment module end to end against PayServer, a local fake of the payment service. It
 * covers buying, VIP checks, the purchase and subscription screens, records and refunds, messages,
 * the push click and the settings notification switch. Each test starts from a reset server and no
 * loaded user. Screens fill in after loading, so checks wait on conditions instead of asserting
 * straight away.
 */
package app.pay

import com.evrelia.camera.waitFor
import android.app.Activity
import android.app.Application
import app.pay.core.AccountRepository
import app.report2.SdkState
import com.ixrivia.pay.push.MessageListActivity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixrivia.pay.ui.AliPayActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.SubManagerActivity
import android.app.NotificationManager
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.settings.SettingsActivity
import com.ixrivia.pay.push.NotificationPermissionActivity
import com.ixrivia.pay.push.MessageDetailActivity
import app.pay.core.PushInitializer
import com.umeng.message.entity.UMessage
import org.json.JSONObject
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
        // PayServer.start() supplies the value of the pay host property that the module reads.
        System.setProperty("app.host.pay", PayServer.start())
        // reset runs before every test, so orders and notices from an earlier test do not carry
        // over.
        PayServer.reset()
        app = RuntimeEnvironment.getApplication()
        // Both auto-renewal flags are false, and the callbacks passed here do nothing, so each
        // test sees results only through its own lambdas.
        VipPayHelper.init(app, PayConfig(autoRenewalConfig = AutoRenewalConfig(false, false)), { _, _, _, _ -> }, {}, {}, {})
        // Clearing the user state means each test begins with no loaded user.
        AccountRepository.userState.value = null
        // The reporting SDK is started by the app; pay events go through it.
        SdkState.application = app
    }

    private fun buy(sku: Sku, activity: Activity? = null): Int {
        var failure: Int? = null
        // The success callback throws, so a purchase that claims success without the server fails
        // the test; the failure code is captured instead.
        VipPayHelper.startPay(activity, sku, null, { throw AssertionError("paid without the server") }, { _, code, _ -> failure = code })
        // The result arrives after the order request to the server, so buy waits for it before
        // returning.
        waitFor { failure != null }
        return failure!!
    }

    /** The Alipay subscription bought (the signing fails here) and its order marked paid by the test. */
    private fun paidAlipaySubscription(): PayServer.Order {
        // The Alipay channel must offer exactly one subscription. buy's failure code is ignored
        // here because only the order it created is needed.
        buy(runBlocking { VipPayHelper.filterSubscriptions(PaymentChannel.ALI)!!.single() })
        // No real payment happens, so the server's only order is marked paid directly.
        return PayServer.orders().single().also { PayServer.markOrderPaid(it.id) }
    }

    private fun isVip(activity: Activity): Boolean {
        var vip: Boolean? = null
        // vip is read right after the call, so the answer must arrive synchronously, and !! fails
        // if it was deferred.
        VipPayHelper.notifyCallback(activity, "home") { vip = it }
        return vip!!
    }

    @Test
    fun purchaseReachesTheServerAndLeavesTheUserNotVip() = runBlocking {
        val products = VipPayHelper.filterSubscriptions(PaymentChannel.ALI)!!
        // The fake server's catalogue offers only this subscription on the Alipay channel.
        assertEquals(listOf("ali_month_sub"), products.map { it.id })

        // No Alipay app on the device: the order is created on the server, then the signing fails.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The purchase fails with -10, yet an order already exists on the server.
        assertEquals(-10, buy(products[0], activity))
        val order = PayServer.orders().single()
        assertEquals("ali_month_sub", order.sku.id)
        // The Alipay order is recorded with payType 1 and stays unpaid.
        assertEquals(1, order.payType)
        assertFalse(order.paid)

        // Both the server's user info and the helper's check must report no VIP.
        assertFalse(AccountRepository.fetchUserInfo()!!.isVip)
        assertFalse(isVip(activity))
        // The gate opens the purchase page instead of letting the user through.
        var gate: Boolean? = null
        VipPayHelper.openVipPayPage(activity, "home") { gate = it }
        // Instead of calling back, the gate starts the purchase activity.
        assertEquals("com.ixrivia.pay.ui.AliPayActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(gate)
    }

    @Test
    fun orderPaidByTheTestMakesTheUserVip() = runBlocking {
        // A non-subscription Alipay product fails with -99 but still leaves one order to mark
        // paid.
        assertEquals(-99, buy(VipPayHelper.filterExcludeSubscriptions(PaymentChannel.ALI)!!.single()))
        PayServer.markOrderPaid(PayServer.orders().single().id)

        // Once the order is paid, the server, the helper check and the gate all agree on VIP.
        assertTrue(AccountRepository.fetchUserInfo()!!.isVip)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(isVip(activity))
        var gate: Boolean? = null
        VipPayHelper.openVipPayPage(activity, "home") { gate = it }
        // The gate calls back true and starts no screen.
        assertEquals(true, gate)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun signedSubscriberReachesTheManagerFromThePurchaseScreenAndCancels() {
        val order = paidAlipaySubscription()

        // The purchase screen shows the manage button to the signed (Alipay auto-renew) subscriber.
        val pay = Robolectric.buildActivity(AliPayActivity::class.java).setup().get()
        // The manage button appears only after the screen has loaded the signed state, so the
        // click waits for it.
        waitFor { pay.binding.vipManagerBtn.visibility == View.VISIBLE }
        pay.binding.vipManagerBtn.performClick()
        // The manager screen is built from the intent the purchase screen started, so it receives
        // whatever the click put there.
        val activity = Robolectric.buildActivity(SubManagerActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        waitFor { activity.binding.subInfoLayout.visibility == View.VISIBLE }
        // Price, channel and the hidden cancelled view all reflect the paid Alipay order.
        assertEquals("￥18", activity.binding.tvPrice.text.toString())
        assertEquals("支付宝", activity.binding.tvPayType.text.toString())
        assertEquals(View.GONE, activity.binding.canceledView.visibility)

        // Cancel, then confirm in the dialog.
        activity.binding.btnCancelSub.performClick()
        // The latest dialog is the confirmation, and its OK button sends the cancel.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok_btn)!!.performClick()
        waitFor { activity.binding.canceledView.visibility == View.VISIBLE }
        val user = PayServer.user(order.userToken)!!
        // One confirmation makes exactly one unsubscribe call; a repeated call would show as 2.
        assertEquals(1, user.unsubscribeCalls)
        assertEquals(0, user.renewalStatus)
    }

    @Test
    fun notificationSwitchAsksForThePermissionTheSystemBlocks() {
        // Notifications blocked at system level are the precondition for the switch to open the
        // permission screen.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = settings.findViewById<RecyclerView>(com.evrelia.camera.R.id.settings_rv)!!
        // A RecyclerView has no child rows until it is measured and laid out, and this 1080 by
        // 2400 pass creates them.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        // single() requires exactly one visible row with a switch.
        val switchView = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(com.evrelia.camera.R.id.item_switch) }.single()
        switchView.performClick()
        // Turning the switch on starts the permission activity from the settings activity.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(NotificationPermissionActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(NotificationPermissionActivity::class.java, intent).setup().get()
        // The permission page shows its dialog when created, and confirming it opens the system's
        // app notification settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok_btn)!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).nextStartedActivity.action)
    }

    @Test
    fun tappedPushNotificationOpensItsMessage() {
        // The notice's id goes into msg_id, which ties the push message to the notice stored on
        // the server.
        val id = PayServer.addNotice("续费提醒", "会员即将到期", read = false)
        val message = UMessage(JSONObject("""{"msg_id":"$id","display_type":"notification","body":{"title":"续费提醒","text":"会员即将到期"}}"""))
        // openActivity is called directly with the application and the message, and the next
        // started activity is taken from the application.
        PushInitializer.PushClickHandler(PushReceiver(app)).openActivity(app, message)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val content = detail.findViewById<TextView>(R.id.ai_msg_content)!!
        // The content text comes from the server, so the test waits until it is shown.
        waitFor { content.text.toString() == "会员即将到期" }
    }

    @Test
    fun messageListShowsNoticesAndUnreadCount() {
        // Two unread notices and one read notice: the list must show all three while the unread
        // count is 2.
        PayServer.addNotice("续费提醒", "会员即将到期", read = false)
        PayServer.addNotice("活动", "限时优惠", read = false)
        PayServer.addNotice("通知", "已读消息", read = true)

        val activity = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        // The list and the unread LiveData load separately, so both are awaited together.
        waitFor { activity.adapter.itemCount == 3 && activity.viewModel.unreadCountLiveData.value != null }
        assertEquals(2, activity.viewModel.unreadCountLiveData.value!!.data)
    }

    @Test
    fun messageListReloadedAfterAnEmptyFirstPageAsksForThatPageAgain() {
        val activity = Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
        // The first load finishes with an empty page before the notice is added.
        waitFor { activity.viewModel.messagesLiveData.value != null }
        PayServer.addNotice("续费提醒", "会员即将到期", read = false)
        activity.viewModel.loadMessages(false)
        // The reload after an empty first page must ask for that page again; only then does the
        // new notice appear as the single item.
        waitFor { activity.adapter.itemCount == 1 }
    }

    @Test
    fun purchaseScreenListsTheServerProductsAndStaysUnpaid() {
        // The extra_source extra is set to guide, just as a caller would pass it.
        val activity = Robolectric.buildActivity(
            AliPayActivity::class.java, Intent(app, AliPayActivity::class.java).putExtra("extra_source", "guide")
        ).setup().get()
        // The screen picks a product only after the server's list has loaded.
        waitFor { activity.selectedProduct != null }
        // WeChat is chosen first, and its VIP products (not the subscriptions, 120..123) are shown.
        assertEquals(listOf("wx_year"), activity.currentProducts!!.map { it.id })
        // The only product listed is also the one selected.
        assertEquals("wx_year", activity.selectedProduct!!.id)
        // Not signed in: the login button shows, and nothing was ordered or paid.
        waitFor { activity.binding.btnLogin.visibility == View.VISIBLE }
        // Opening the screen orders nothing and grants no VIP.
        assertTrue(PayServer.orders().isEmpty())
        assertFalse(isVip(activity))
    }

    @Test
    fun subscriptionTextsOnThePurchaseScreenReadAsSentences() {
        // The product is inserted at index 0 so it comes first, and the screen is expected to
        // select it.
        PayServer.skus.add(0, PayServer.Sku("wx_month_auto", 2, 0, 30, "连续包月", 1500, 1500, 1500, 2))
        val activity = Robolectric.buildActivity(AliPayActivity::class.java).setup().get()
        waitFor { activity.selectedProduct?.id == "wx_month_auto" }
        // The renewal price, the channel and the agreement names are joined into one sentence.
        assertEquals("到期按￥15/月自动续费，通过微信扣费。开通前请阅读《用户协议》和《隐私政策》", activity.binding.paySubDesc.text.toString())
        // The consent box is not ticked: the pay button asks first.
        activity.binding.payBtn.performClick()
        // The latest dialog is the consent prompt, which quotes the same renewal price.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请阅读并同意《自动续费服务协议》，到期按￥15/月自动续费", dialog.findViewById<TextView>(R.id.hint_text)!!.text.toString())
        // The prompt is dismissed so it does not stay open after the test.
        dialog.dismiss()
    }

    @Test
    fun subscriptionInfoAndRecordsShowTheServerStateAndRefundReachesIt() {
        // Gives the user a signed Alipay subscription with a paid order.
        paidAlipaySubscription()

        val info = Robolectric.buildActivity(SubInfoActivity::class.java).setup().get()
        val amount = info.findViewById<TextView>(com.tools.pay.R.id.next_pay_amount)!!
        // The amount reads 18.0 with its currency unit, so it is formatted as a decimal number.
        waitFor { amount.text.toString() == "18.0元" }
        // the date line follows the user state, which loads apart from the subscription info
        waitFor { Regex("到期时间：  \\d{4}-\\d{2}-\\d{2}").matches(info.findViewById<TextView>(com.tools.pay.R.id.date)!!.text) }
        assertEquals("支付宝", info.findViewById<TextView>(com.tools.pay.R.id.pay_channel)!!.text.toString())
        // Cancel stays enabled while the subscription is active.
        assertTrue(info.findViewById<View>(com.tools.pay.R.id.cancel_sub)!!.isEnabled)

        val records = Robolectric.buildActivity(SubRecordActivity::class.java).setup().get()
        // One paid order gives one record.
        waitFor { records.orders.size == 1 }
        // The refund prompt, then its OK button, send the refund to the server.
        val list = records.findViewById<androidx.recyclerview.widget.RecyclerView>(com.tools.pay.R.id.recycler_view)!!
        // The rows must be laid out before the first view holder can be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.tools.pay.R.id.refund)!!.performClick()
        val ok = ArrayList<View>().also {
            // The OK button is found by its text anywhere in the dialog's view tree.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, records.getString(com.tools.pay.R.string.ok), View.FIND_VIEWS_WITH_TEXT)
        }
        // findViewsWithText also matches text that only contains the word, ignoring case, so
        // single keeps the one view whose text equals it exactly.
        ok.single { (it as TextView).text == records.getString(com.tools.pay.R.string.ok) }.performClick()
        // The refund reaches the server after the click, so the test waits for the order's
        // refunded flag.
        waitFor { PayServer.orders().single().refunded }
        // The result dialog follows (waited for here, so it doesn't show during the next test).
        val success = records.getString(com.tools.pay.R.string.pay_sdk_refund_success)
        waitFor {
            ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, success, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        // A refunded order leaves the user without VIP.
        assertFalse(runBlocking { AccountRepository.fetchUserInfo()!!.isVip })
    }
}
