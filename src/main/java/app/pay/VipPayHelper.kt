/*
 * Central singleton for the VIP purchase flow. init stores the app config and host callbacks,
 * points the pay SDK objects at the application context, and then runs push registration and
 * initUserTask once per process. openVipPayPage either answers at once from PayManager's user
 * state or opens the purchase page and holds the caller's callback until onPayPageFinished reports
 * the current VIP state. The remaining methods turn Sku fields into price and period strings,
 * filter the server SKU list by pay channel and subscription type, and wrap WeChat login and two
 * HTTP GET endpoints as suspend functions. All state lives in this object's fields, so init must
 * run before anything reads wxConfig, PayConfigStore.app or PaySdk.context.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.network2.PayException
import com.google.gson.Gson
import com.product.base.BaseTranslateStatusBarActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.ObjectResponseCallback
import com.tools.pay.PayResponseCallback
import com.tools.pay.net.Request
import com.ixrivia.pay.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import notify.NotifyClickListener
import payconf.PayConfigStore
import app.pay.core.AccountRepository
import app.pay.core.PayManager
import app.pay.core.PayConfig as SdkPayConfig
import app.pay.core.PushInitializer
import app.pay.core.initUserTask
import app.pay.core.AppInfoUtils
import paysdk.PaySdk
import app.pay.core.WeChatPayHandler
import app.pay.core.WxLoginCallback
import team.pay.model.PaymentInfo
import team.pay.model.PkgConfig
import team.pay.model.Sku
import team.pay.model.SubscriptionInfo
import ui.pay.ConfirmDialog
import util.ToastUtil

/**
 * A process-wide object, so every field below is shared by all callers and keeps its value across
 * activities.
 */
object VipPayHelper {

    /** 页面类名：会员购买页、通知权限页 */
    private const val PAY_PAGE = "com.ixrivia.pay.ui.AliPayActivity"
    private const val NOTIFICATION_PAGE = "com.ixrivia.pay.push.NotificationPermissionActivity"

    /**
     * Stays null until init runs. Its remark is used as the WeChat app id in loginWithWeChat, and
     * its push key fields are read in onAppStart.
     */
    var wxConfig: PayConfig ?= null

    /** 同一配置，DialogClickListener 等以 payConfig 读取 */
    val payConfig: PayConfig?
        get() = wxConfig

    /** 会员页关闭时交给开页方的回调（openVipPayPage 设置，AliPayActivity.finish 调用） */
    private var payPageCallback: ((Boolean) -> Unit)? = null

    /**
     * 支付模块初始化：保存配置与回调，设置 PayManager 的配置与上下文。
     * openUserAgreement / openPrivacy 打开购买页的两个协议链接，goMain 回到主页。
     */
    fun init(
        app: Application,
        config: PayConfig,
        reporter: (String, String, String, Int) -> Unit,
        openUserAgreement: (Context) -> Unit,
        openPrivacy: (Context) -> Unit,
        goMain: (Context) -> Unit,
    ) {
        // wxConfig must be set before onAppStart runs below, because onAppStart returns early
        // while the config is null.
        wxConfig = config
        onResult = reporter
        // Each host callback is wrapped around the Application, so later callers need no context
        // and the stored lambdas never hold an Activity.
        this.openUserAgreement = { openUserAgreement(app) }
        this.openPrivacy = { openPrivacy(app) }
        this.goMain = { goMain(app) }
        // A fresh SDK config is installed first, and the log flag on the next line is read from
        // that new instance, so these two lines must stay in this order.
        PayManager.payConfig = SdkPayConfig()
        PaymentConstants.LOG_ENABLED = PayManager.payConfig.logEnable
        PayManager.context = app.applicationContext
        PayConfigStore.app = app
        PaySdk.context = app.applicationContext
        // init runs only after consent (MainInitializer), so every later start also loads the user.
        onAppStart(app)
    }

    /** onAppStart 每个进程只执行一次 */
    private var started = false

    /** 同意隐私协议后启动：推送注册与用户初始化（首次打开先登出，再拉取用户信息） */
    fun onAppStart(app: Application) {
        // With no config this returns before setting started, so a later call made after init can
        // still do the startup work.
        val config = wxConfig ?: return
        if (started) return
        started = true
        // Push registration is skipped when the key is empty, while initUserTask is still
        // launched.
        if (config.umengAppKey.isNotEmpty()) {
            PushInitializer(app, config.umengAppKey, AppInfoUtils.readChannel(app), config.umengPushSecret, PushReceiver(app)).start()
        }
        // The task is launched on MainScope and no reference to it is kept, so nothing here
        // cancels it.
        MainScope().launch { initUserTask() }
    }

    /** 会员入口：已是会员直接回调 true，否则打开会员购买页，关闭后按服务端返回的会员状态回调 */
    fun openVipPayPage(activity: Activity, source: String, callback: ((Boolean) -> Unit)?) {
        // A user whom PayManager already marks as VIP gets true at once, and the purchase page is
        // not opened.
        if (PayManager.userState.value?.isVip == true) {
            callback?.invoke(true)
            return
        }
        // There is only one callback slot, so opening the page again before it closes replaces the
        // earlier callback, which is then never called.
        payPageCallback = callback
        activity.startActivity(Intent().setClassName(activity, PAY_PAGE).putExtra("extra_source", source))
    }

    /** 会员购买页关闭 */
    fun onPayPageFinished(activity: Activity) {
        // The slot is cleared before the callback is invoked, so a second finish call finds null
        // and does nothing.
        val callback = payPageCallback
        payPageCallback = null
        notifyCallback(activity, "", callback)
    }

    /**
     * This property and eventListener both return the reporter function that init stored in
     * onResult.
     */
    val eventReporter: ((String, String, String, Int) -> Unit)?
        get() = onResult

    val eventListener: ((String, String, String, Int) -> Unit)?
        get() = onResult

    /**
     * Entry 0 is the unset label, and selectedPlan defaults to "PLAN1", the entry at index 1.
     */
    val planList = listOf("未设置", "PLAN1", "PLAN2", "PLAN3", "PLAN4")

    var selectedPlan: String = "PLAN1"

    /**
     * Nothing happens when notifications are already enabled. Otherwise isPointNotify chooses
     * between opening the permission page and showing a confirm dialog whose dismissal is handled
     * by NotifyClickListener.
     */
    fun showNotificationPrompt(context: Context, isPointNotify: Boolean) {
        if (isPointNotify) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                val intent = Intent().setClassName(context, NOTIFICATION_PAGE)
                context.startActivity(intent)
            }
        } else {
            if (!NotificationManagerCompat.from(context)
                    .areNotificationsEnabled()
            ) {
                val dialog = ConfirmDialog(context).apply {
                    setMessageText(R.string.mzsyxj_pay_vip_notification_permission_desc)
                    setCancelText(R.string.mzsyxj_pay_vip_cancel)
                    setOkText(R.string.mzsyxj_pay_vip_open)
                    dismissInterceptor = NotifyClickListener(context)
                }
                dialog.show()
            }
        }
    }
    /**
     * Suspends until the shared WeChatPayHandler.loginCallback receives a result. onSuccess
     * resumes with the auth code, and onError throws PayException carrying the numeric code as
     * text, for example "-10" when WeChat is not installed.
     */
    suspend fun loginWithWeChat(): String {
        return suspendCoroutine { continuation ->
            var wxParam = wxConfig?.remark
            // A null or empty remark fails at once with PayException("89"), before any callback is
            // installed.
            if (wxParam.isNullOrEmpty()) {
                continuation.resumeWithException(PayException("89"))
                return@suspendCoroutine
            }
            val wxAppId = wxConfig!!.remark
            // The callback lives in a single static slot, so a second login started before the
            // first one finishes replaces the first login's callback.
            WeChatPayHandler.loginCallback = object : WxLoginCallback {
                override fun onError(code: Int, message: String) {
                    continuation.resumeWithException(PayException(code.toString()))
                }

                override fun onStart() {
                }

                override fun onSuccess(code: String) {
                    continuation.resume(code)
                }
            }
            if (wxAppId.isEmpty()) {
                ToastUtil.show("微信appId不能为空")
                WeChatPayHandler.loginCallback?.onError(
                    -99,
                    PaySdk.context.getString(com.tools.pay.R.string.pay_sdk_wechat_param_fail)
                )
                WeChatPayHandler.loginCallback = null
            } else {
                // The API object is created and registered only once and is then reused by later
                // logins.
                if (WeChatPayHandler.wxApi == null) {
                    WeChatPayHandler.wxApi = WXAPIFactory.createWXAPI(PaySdk.context, wxAppId, false)
                        .apply { registerApp(wxAppId) }
                }
                // Only when WeChat is installed is the auth request sent. Its result can reach
                // this coroutine only through the callback installed above.
                if (WeChatPayHandler.wxApi?.isWXAppInstalled == true) {
                    WeChatPayHandler.loginCallback?.onStart()
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "pay_auth"
                    WeChatPayHandler.wxApi?.sendReq(req)
                } else {
                    WeChatPayHandler.loginCallback?.onError(
                        -10,
                        PaySdk.context.getString(
                            com.tools.pay.R.string.pay_sdk_failed_not_install,
                            PaySdk.channelName(0)
                        )
                    )
                    // The slot is cleared after reporting the error, so this login's callback
                    // can't be fired again.
                    WeChatPayHandler.loginCallback = null
                }
            }
        }
    }

    /**
     * showPrice is treated as hundredths of a yuan. For example, 39800 gives "￥398", 1990 gives
     * "￥19.9" and 1999 gives "￥19.99".
     */
    fun formatPrice(sku: Sku): String {
        val price = sku.showPrice
        return if (price % 100 == 0L) {
            "￥${price / 100}"
        } else {
            if (price % 10 == 0L) String.format("￥%.1f", price / 100f)
            else String.format("￥%.2f", price / 100f)
        }
    }

    /**
     * Subscriptions show their full price. Other SKUs divide showPrice by the period's days using
     * integer division. For example, type 0 with 36500 gives 100 and so "￥1", while 19800/365
     * gives 54 and so "￥0.54". Types not in the table keep days = 1 and therefore show the full
     * price.
     */
    fun formatUnitPrice(sku: Sku): String{
        if (sku.skuType == 2) return formatPrice(sku)
        if (sku.customBusinessType == 4) {
            return "￥0.01"
        }
        var days = 1L
        when(sku.customBusinessType) {
            0 -> {
                days = 365L
            }
            1 -> {
                days = 90L
            }
            2 -> {
                days = 30L
            }
            5 -> {
                days = 7L
            }
            120 -> {
                days = 7L
            }
            121 -> {
                days = 30L
            }
            122 -> {
                days = 365L
            }
        }
        val resultPrice = sku.showPrice / days
        return if (resultPrice % 100 == 0L) {
            "￥${resultPrice / 100}"
        } else {
            if (resultPrice % 10 == 0L) String.format("￥%.1f", resultPrice / 100f)
            else String.format("￥%.2f", resultPrice / 100f)
        }
    }

    /**
     * Uses the same formatting as formatPrice, but applied to subscribePrice, the price used for
     * renewal.
     */
    fun formatRenewPrice(sku: Sku): String {
        val price = sku.subscribePrice
        return if (price % 100 == 0L) {
            "￥${price / 100}"
        } else {
            if (price % 10 == 0L) String.format("￥%.1f", price / 100f)
            else String.format("￥%.2f", price / 100f)
        }
    }

    /**
     * Subscriptions insert "renewPrice/longUnit" into the next-price string, for example "￥30/"
     * plus the month unit. Every other SKU gets the one-time string with formatPrice.
     */
    fun describePrice(sku: Sku, context: Context): String {
        return if (sku.skuType == 2) {
            val price = "${formatRenewPrice(sku)}/${VipPayHelper.getUnitName(sku, context, isShort = false)}"
            context.getString(
                R.string.mzsyxj_pay_vip_next_price,
                price
            )
        } else {
            context.getString(
                R.string.mzsyxj_pay_vip_once_price,
                formatPrice(sku)
            )
        }
    }

    /**
     * For a subscription with a trial, trialDays above 1 prints the count followed by the day
     * unit, and otherwise the single-day text is used. A subscription without a trial gets its
     * period by type. A non-subscription with an unlisted type returns an empty string straight
     * from the when expression.
     */
    fun describeSubscription(sku: Sku, context: Context): String {
        val prefix = if (sku.skuType == 2) {
            if (sku.onTrial == 1) {
                val trialDays = if (sku.trialDays > 1) {
                    "${sku.trialDays}${context.getString(R.string.mzsyxj_pay_vip_sub_unit_day)}"
                } else context.getString(R.string.mzsyxj_pay_vip_sub_unit_day_one)
                context.getString(R.string.mzsyxj_pay_vip_sub_free_desc, trialDays)
            } else {
                when (sku.customBusinessType) {
                    0 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_year_one)
                    1 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_months, "3")
                    2 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_month_one)
                    3 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_day_one)
                    4 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_forever)
                    5 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_week_one)
                    120 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_week_one)
                    121 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_month_one)
                    122 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_year_one)
                    123 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_forever)
                    else -> "1"
                }
            }
        } else {
            when (sku.customBusinessType) {
                0 -> context.getString(R.string.mzsyxj_pay_vip_sub_year)
                1 -> context.getString(R.string.mzsyxj_pay_vip_sub_months)
                2 -> context.getString(R.string.mzsyxj_pay_vip_sub_month)
                3 -> context.getString(R.string.mzsyxj_pay_vip_sub_day)
                4 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_forever)
                5 -> context.getString(R.string.mzsyxj_pay_vip_sub_week)
                else -> return ""
            }
        }
        return prefix
    }

    /**
     * Only types 4 and 123 use the forever text, and isShort chooses its short or long form.
     * Unlisted types return an empty string.
     */
    fun getUnitName(sku: Sku, context: Context, isShort: Boolean): String {
        val foreverUnit = context.getString(if (isShort) R.string.mzsyxj_pay_vip_sub_unit_forever_short else R.string.mzsyxj_pay_vip_sub_unit_forever)
        return when (sku.customBusinessType) {
            0 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_year)
            1 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_months, "3")
            2 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_month)
            3 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_day)
            4 -> foreverUnit
            5 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_week)
            120 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_week)
            121 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_month)
            122 -> context.getString(R.string.mzsyxj_pay_vip_sub_unit_year)
            123 -> foreverUnit
            else -> return ""
        }
    }

    /**
     * Any non-VIP user gets the not-VIP text whatever the value of hideExpireTime. expireTime is
     * inserted into the string exactly as stored.
     */
    fun getExpireText(
        userInfo: SubscriptionInfo,
        context: BaseTranslateStatusBarActivity,
        hideExpireTime: Boolean
    ): String {
        return if (userInfo.isVip) {
            // hideExpireTime (auto-renewal on) hides the expiry date; only a lifetime VIP shows the
            // forever text.
            if (userInfo.isForever) {
                context.getString(R.string.mzsyxj_pay_vip_forever_vip)
            } else if (hideExpireTime) {
                context.getString(R.string.mzsyxj_pay_vip_auto_renewing)
            } else {
                context.getString(R.string.mzsyxj_pay_vip_finish_time, userInfo.expireTime)
            }
        } else {
            context.getString(R.string.mzsyxj_pay_vip_not_vip)
        }
    }

    /**
     * When the nickname is empty, a userId longer than 8 characters is cut to its first 6, so
     * "1234567890" becomes "123456". Ids of 8 or fewer characters are returned whole.
     */
    fun getDisplayName(userInfo: SubscriptionInfo): String {
        var displayName = userInfo.nickname
        if (displayName.isNullOrEmpty()) {
            displayName = if (userInfo.userId.length > 8) {
                userInfo.userId.substring(0, 6)
            } else {
                userInfo.userId
            }
        }
        return displayName
    }

    /** 团队套餐的兜底商品（服务端没有商品时展示） */
    fun defaultProducts() = listOf<Sku>(
        Gson().fromJson(
            "{\"id\":\"team_def\",\"skuType\":1,\"payChannel\":1,\"days\":-1,\"showPrice\":39800," +
                "\"price\":39800,\"subscribePrice\":39800,\"customBusinessType\":122," +
                "\"external\":\"{\\\"maxMembers\\\":6}\"}",
            Sku::class.java
        )
    )

    /**
     * A skuType of 2 marks a subscription. The price, description and intro-price helpers all
     * branch on this same test.
     */
    fun isSubscription(sku: Sku): Boolean {
        return sku.skuType == 2
    }

    /**
     * Fetches the SKU list again on every call and returns null when the fetch returns null. WX
     * keeps payChannel 0, every other channel keeps payChannel 1, and ALL keeps both. SKUs whose
     * type is in 120..123 are dropped.
     */
    suspend fun filterExcludeSubscriptions(payChannelType: PaymentChannel): List<Sku>? {
        return AccountRepository.fetchSkuList(null, false)?.filter { sku ->
            (when(payChannelType) {
                PaymentChannel.ALL -> {
                    sku.payChannel == 0 || sku.payChannel == 1
                }
                PaymentChannel.WX -> {
                    sku.payChannel == 0
                }
                else -> {
                    sku.payChannel == 1
                }
            }) && (sku.customBusinessType !in 120..123)
        }
    }

    /**
     * Uses the same channel filter as filterExcludeSubscriptions, but keeps only the SKUs whose
     * type is in 120..123.
     */
    suspend fun filterSubscriptions(payChannelType: PaymentChannel): List<Sku>? {
        return AccountRepository.fetchSkuList(null, false)?.filter { sku ->
        (when(payChannelType) {
            PaymentChannel.ALL-> {
                sku.payChannel == 0 || sku.payChannel == 1
            }
            PaymentChannel.WX -> {
                sku.payChannel == 0
            }
            else -> {
                sku.payChannel == 1
            }
        }) && (sku.customBusinessType in 120..123)
        }
    }

    /**
     * A null callback is a no-op. Otherwise the callback receives the VIP flag exactly as
     * PayManager's user state holds it at this moment, and reads as false when there is no state
     * yet.
     */
    fun notifyCallback(context: Activity, source: String, callback: ((Boolean) -> Unit)?) {
        if (callback == null) return
        // The callback gets the VIP state the pay server last reported for the user.
        callback.invoke(PayManager.userState.value?.isVip == true)

    }

    /**
     * On success the user info is stored as JSON under "k_u_if" in the "pay_conf" preferences, and
     * those preferences are created the first time and kept in PayConfigStore. This requires init
     * to have set PayConfigStore.app. When the fetch fails, the cached copy is returned if there
     * is one, otherwise null.
     */
    suspend fun fetchAndCacheConfig(): SubscriptionInfo? {
        val userInfo = AccountRepository.fetchUserInfo()
        if (userInfo != null) {
            // Throws if init has not yet set PayConfigStore.app.
            val applicationContext = PayConfigStore.app!!.applicationContext
            var prefs = PayConfigStore.prefs
            if (prefs == null) {
                prefs = applicationContext.getSharedPreferences("pay_conf", Context.MODE_PRIVATE)
                PayConfigStore.prefs = prefs
            }
            // apply() writes to disk asynchronously, and the fetched object is returned without
            // waiting for the write.
            prefs!!
                .edit()
                .putString("k_u_if", Gson().toJson(userInfo))
                .apply()
        } else {
            if (PayConfigStore.loadCachedInfo() != null) {
                return PayConfigStore.loadCachedInfo()
            }
        }
        return userInfo
    }

    /**
     * Issues an asynchronous OkHttp GET and hands the continuation to ObjectResponseCallback, so
     * both the result and any failure come from that callback.
     */
    suspend fun fetchSkuConfig(): PkgConfig? {
        val url = Request.baseUrl + "/api/v1/sku/config"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(ObjectResponseCallback(continuation))
        }
    }

    /**
     * Works like fetchSkuConfig, but uses the find-code path and passes the continuation to
     * PayResponseCallback.
     */
    suspend fun fetchFindCode(): PaymentInfo? {
        val url = Request.baseUrl + "/api/v1/functional/find/code"
        return suspendCancellableCoroutine { continuation ->
            val request = okhttp3.Request.Builder().url(url).get().build()
            Request.client.newCall(request).enqueue(PayResponseCallback(continuation))
        }
    }

    /**
     * These four methods are aliases that forward to the subscription test and to the price and
     * unit formatters above.
     */
    fun hasIntroPrice(sku: Sku): Boolean = isSubscription(sku)

    fun getIntroPriceText(sku: Sku, context: Context): String = describePrice(sku, context)

    fun getPriceText(sku: Sku): String = formatPrice(sku)

    fun getPeriodText(sku: Sku, context: Context, isShort: Boolean): String = getUnitName(sku, context, isShort)

    /**
     * Forwards everything unchanged to PayManager.pay. Both result callbacks are optional.
     */
    fun startPay(
        activity: Activity?,
        sku: Sku,
        extra: Map<String, String>?,
        onPaySuccess: ((Sku) -> Unit)?,
        onPayFailed: ((sku: Sku?, code: Int, message: String) -> Unit)?
    ) = PayManager.pay(activity, sku, extra, onPaySuccess, onPayFailed)

    /**
     * These four callbacks are null until init sets them, so callers have to invoke them with a
     * null-safe call.
     */
    var onResult: ((String, String, String,Int) -> Unit) ?= null
    var openUserAgreement: (() -> Unit) ?= null
    var goMain: (() -> Unit) ?= null
    var openPrivacy: (() -> Unit) ?= null
}
