/*
 * Runs a VIP purchase page: it loads products, splits them into WeChat and Alipay lists by
 * payChannel, lets the user pick a channel and one of up to two product cards, and starts payment
 * through PayHelper. Data flows from loadProducts into the two lists, then through selectChannel
 * into bindProductItem, which fills the cards and selects the first one. bindSelectedProduct then
 * updates the agreement, renewal and bubble texts for that product. onPayClicked needs a selected
 * product, and when SettingsPreferences has no channel it runs login first and then calls itself
 * again. The layout depends on a plan string read once at construction, and finish reports
 * canFinish and finishedSuccessfully through the shared companion callback.
 */
package com.ixrivia.pay.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.callaren.phonelogin.PhoneLoginHelper
import com.product.base.BaseTranslateStatusBarActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.ActivityAlipayBinding
import com.ixrivia.pay.databinding.PayLayoutProductItem1Binding
import com.ixrivia.pay.databinding.PayLayoutProductItem2Binding
import com.ixrivia.pay.view.BannerView

import actions.CopyClickListener
import app.pay.alipay.AutoRenewAgreementHandler
import app.pay.alipay.SubscriptionObserver
import app.pay.alipay.PayFailHandler
import app.pay.alipay.PaySuccessHandler
import app.pay.alipay.ProtocolClickSpan
import app.pay.alipay.SubProductClickListener
import app.main.callbacks.ActionClickDispatcher
import app.main.callbacks.ActionClickListener
import app.main.callbacks.ClickDispatcher
import app.main.callbacks.ToolbarClickDispatcher
import app.main.callbacks.ViewClickDispatcher
import app.click.ContextMenuClickListener
import app.click.MultiClickListener
import app.click.TeamPayClickListener
import common.ConnectivityHolder
import common.DimensionUtils
import app.network2.PagerViewFinder
import app.network2.Resource
import login.LoginCallback
import app.pay.VipPayHelper as PayHelper
import app.pay.alipay.LogoutCoroutine
import app.pay.PaymentChannel
import app.pay.PaymentConstants
import app.pay.core.SettingsPreferences
import app.pay.core.AccountRepository
import screen.ScreenUtils
import team.pay.model.Sku
import track.TrackReporter

import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * Selection state lives in plain fields: selectChannel resets selectedProduct to null, and the
 * first bindProductItem call after that selects its card, so after any channel switch the first
 * card of the new channel is the selected one.
 */
class AliPayActivity : BaseTranslateStatusBarActivity() {

    /**
     * Null before products load and again right after selectChannel; onPayClicked refuses to pay
     * while it is null.
     */
    var selectedProduct: Sku? = null
    var selectedChannel: PaymentChannel = PaymentChannel.ALL
    /**
     * Only loadProducts reads it; while it is false, even a successful product load is handled
     * like a failure.
     */
    var autoSelectEnabled = true
    /**
     * Cleared and refilled by loadProducts with the products whose payChannel is 0; aliProducts
     * below holds those with payChannel 1.
     */
    val wxProducts = ArrayList<Sku>()
    val aliProducts = ArrayList<Sku>()
    /**
     * Holds the same list object as wxProducts or aliProducts, whichever selectChannel picked, so
     * the cards are built straight from that list.
     */
    var currentProducts: List<Sku>? = null
    /**
     * The card of the selected product, kept so bindSelectedProduct can take the highlight off it
     * before highlighting a new card.
     */
    var selectedItemView: ViewGroup? = null
    /**
     * Both flags are passed to onFinishCallback in finish; this class only reads them and starts
     * them at true and false.
     */
    var canFinish = true
    var finishedSuccessfully = false
    var source: String = ""
    lateinit var binding: ActivityAlipayBinding
    val viewModel: SubManagerViewModel by viewModels()
    /**
     * Read once when the activity is constructed; loadProducts writes a new plan to
     * PayHelper.selectedPlan, but this page keeps the value it started with.
     */
    val plan = PayHelper.selectedPlan
    /**
     * Created on the first product bind and reused after that.
     */
    var pulseAnimator: AnimatorSet? = null
    var paySuccessView: View? = null


    companion object {
        /**
         * Kept in the companion object, so all instances share one slot and it outlives any single
         * activity until it is replaced.
         */
        var onFinishCallback: ((canFinish: Boolean, finishedSuccessfully: Boolean) -> Unit)? = null

        /** 同一回调，引导页以 payResultCallback 设置 */
        var payResultCallback: ((canFinish: Boolean, finishedSuccessfully: Boolean) -> Unit)?
            get() = onFinishCallback
            set(value) {
                // Writing either property replaces the callback for both, because only
                // onFinishCallback stores a value.
                onFinishCallback = value
            }
    }

    /** 退出登录确认：在页面协程中退出登录，成功后重新加载商品 */
    class ConfirmLogoutOperation(private val activity: AliPayActivity) : android.view.View.OnClickListener {
        override fun onClick(v: View?) {
            // Launched in lifecycleScope, so the logout and the product reload are cancelled if
            // the activity is destroyed first.
            activity.lifecycleScope.launch {
                LogoutCoroutine(activity) { activity.loadProducts() }.invoke()
            }
        }
    }

    fun startLogin(f: () -> Unit) = loginThenRun(f)

    fun selectPayChannel(channel: PaymentChannel) = selectChannel(channel)

    override fun createContentView(): ConstraintLayout {
        // binding is assigned here, so every binding access in initViews and later depends on
        // createContentView having run first.
        binding = ActivityAlipayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // A missing extra becomes "unknown"; the value goes into the page-show and pay-click
        // reports.
        source = intent.getStringExtra("extra_source") ?: "unknown"
        // Plan strings not listed fall to else and show descGroup3 the same way PLAN2 does. PLAN4
        // hides layoutNoGroup4 as INVISIBLE, which keeps its space, and tightens three top
        // margins.
        when (plan) {
            "PLAN2" -> binding.descGroup3.visibility = View.VISIBLE
            "PLAN3" -> binding.descGroup3.visibility = View.GONE
            "PLAN4" -> {
                binding.layoutNoGroup4.visibility = View.INVISIBLE
                binding.descGroup3.visibility = View.GONE
                binding.plan4Lot.visibility = View.VISIBLE
                // Each margin is written into the existing ConstraintLayout params, and the params
                // are assigned back so the view lays out again; dp2px gets 9, 10 and 5.
                binding.productArea.layoutParams =
                    (binding.productArea.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DimensionUtils.dp2px(this@AliPayActivity, 9f)
                    }
                binding.payBtn.layoutParams =
                    (binding.payBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DimensionUtils.dp2px(this@AliPayActivity, 10f)
                    }
                binding.paySubDesc.layoutParams =
                    (binding.paySubDesc.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DimensionUtils.dp2px(this@AliPayActivity, 5f)
                    }
            }

            else -> binding.descGroup3.visibility = View.VISIBLE
        }
        binding.closeBtn.setOnClickListener(ClickDispatcher(this, 4))
        // The spacer is sized to the status bar height reported by ScreenUtils.
        binding.statusBarSpace.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        // The banner receives ready-made ImageViews, one per drawable, so the factory only returns
        // the view it is given and needs that view to be non-null.
        binding.bannerView.run {
            autoPlay = true
            setData(
                object : BannerView.BannerImageFactory<ImageView, ImageView> {
                    override fun createImage(data: ImageView?): ImageView {
                        return data!!
                    }
                },
                listOf(
                    R.drawable.mzsyxj_pay_icon_banner_1,
                    R.drawable.mzsyxj_pay_icon_banner_2,
                    R.drawable.mzsyxj_pay_icon_banner_3,
                    R.drawable.mzsyxj_pay_icon_banner_4
                ).mapTo(arrayListOf(), {
                    ImageView(context).apply {
                        setImageResource(it)
                    }
                })
            )
        }
        // With no product yet, the agreement line holds only the user agreement and privacy policy
        // links.
        updateAgreementText(null)
        binding.payBtn.setOnClickListener(ActionClickListener(this, 4))
        // The button cannot be tapped until bindProductItem binds the first product card.
        binding.payBtn.isEnabled = false
        binding.vipManagerBtn.setOnClickListener(ViewClickDispatcher(this, 3))
        binding.btnLogin.setOnClickListener(ActionClickDispatcher(this, 5))
        PagerViewFinder.setGroupOnClickListener(
            binding.groupUser,
            ToolbarClickDispatcher(this, 5)
        )
        binding.payConfirmCheck.setOnClickListener(MultiClickListener(6, this))
        binding.payOnceConfirmCheck.setOnClickListener(CopyClickListener(6, this))
        binding.payChannelAliCheck.setOnClickListener(ContextMenuClickListener(this, 4))
        binding.payChannelWxCheck.setOnClickListener(TeamPayClickListener(2, this))
        // WeChat starts as the marked channel; loadProducts later sets the real channel through
        // selectChannel.
        binding.payChannelWxCheck.isActivated = true
        // let runs even when the config chain is null, and comparing with true turns null into
        // unchecked.
        PayHelper.wxConfig?.autoRenewalConfig?.autoRenewalChecked.let {
            this.updateVipCheckState(it == true)
        }
        // The observer is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        viewModel.resultLiveData.value.observe(this, SubscriptionObserver(this))
        viewModel.loadSubscription()
        // Agreement data is observed and loaded only when autoRenewalCheckedUseXH is true in the
        // WeChat config; a missing config counts as false.
        val userXhFlow =
            PayHelper.wxConfig?.autoRenewalConfig?.autoRenewalCheckedUseXH == true
        if (userXhFlow) {
            viewModel.agreementLiveData.value.observe(
                this,
                AutoRenewAgreementHandler(this)
            )
            viewModel.loadAutoRenewAgreement()
        }
        loadProducts()
    }

    override fun onStart() {
        super.onStart()

        val source = this.source
        val plan = this.plan

        // Runs on every start, so coming back to the page reports vip_page_show again; PLAN4 pages
        // also report vip_video_page_show.
        PayHelper.onResult?.invoke("vip_page_show", "source", source, 2)
        if (plan == "PLAN4") PayHelper.onResult?.invoke("vip_video_page_show", "source", source, 0)
    }

    fun loginThenRun(f: () -> Unit) {
        // The ConnectivityManager is cached in the shared ConnectivityHolder on first use and
        // reused by later calls.
        if (ConnectivityHolder.manager == null) {
            ConnectivityHolder.manager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        val cm = ConnectivityHolder.manager
        // On API 23 and above a network counts only if its capabilities include internet; older
        // systems use the deprecated NetworkInfo and need it both connected and available. A null
        // at any step counts as no network.
        val hasNet = if (cm == null) {
            false
        } else if (Build.VERSION.SDK_INT >= 23) {
            cm.activeNetwork?.let {
                cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } == true
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.run { isConnected && isAvailable } == true
        }
        // Login needs a network connection; report and stop otherwise
        if (!hasNet) {
            PayHelper.onResult?.invoke("fail", "reason", "-1_net_err", 0)
            Toast.makeText(this, R.string.mzsyxj_pay_load_product_fail, Toast.LENGTH_SHORT).show()
            return
        }
        val cb = object : LoginCallback {
            // Set by onCodeLogin and used only to prefix SMS logins in the success report.
            var openType: String = ""
            override fun onLoginSuccess(type: String) {
                // Example: after onCodeLogin("dire_open"), an sms_login success reports
                // "dire_open_sms_login". If onCodeLogin was never called, openType stays empty and
                // the report is "_sms_login". Other types are reported unchanged.
                val sourceType = if (type == "sms_login")
                    openType + "_" + type
                else
                    type
                PayHelper.onResult?.invoke("login_ss", "source", sourceType, 2)
                Toast.makeText(this@AliPayActivity, R.string.mzsyxj_pay_login_success, Toast.LENGTH_SHORT).show()
                // The subscription is reloaded for the new account before the caller's action f
                // runs.
                viewModel.loadSubscription()
                f()
            }

            override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
                PayHelper.onResult?.invoke("fail", "reason", code + "_" + reason, 0)
                // A one_key_login failure always gets the switch-to-SMS message, whatever its
                // code. Other failures pick a message by code and reason joined with an
                // underscore: code 401 with reason H4002 shows the verify-code error, and any
                // unlisted pair shows the generic login failure.
                val toastMessage = if (type == "one_key_login")
                    R.string.mzsyxj_pay_one_key_login_fail_switch_to_sms_login
                else
                    when ("$code${"_"}$reason") {
                        "-1_net_err" -> R.string.mzsyxj_pay_load_product_fail
                        "401_H4002" -> R.string.mzsyxj_pay_verify_code_error
                        "300_H3017" -> R.string.mzsyxj_pay_bind_fail
                        else -> R.string.mzsyxj_pay_login_fail
                    }
                Toast.makeText(this@AliPayActivity, toastMessage, Toast.LENGTH_SHORT).show()
            }

            override fun onOneKeyLogin() {
                PayHelper.onResult?.invoke("one_click_login", "one_ck", "one_ck", 0)
            }

            // Every type is kept in openType, but only dire_open is reported.
            override fun onCodeLogin(type: String) {
                openType = type
                if (type == "dire_open") {
                    PayHelper.onResult?.invoke("code_login", "code", "code", 0)
                }
            }
        }
        // The callback is registered before login starts, and each call registers a new callback
        // object.
        PhoneLoginHelper.setLoginCallBack(cb)
        PhoneLoginHelper.startOneKeyLogin(this, 14)
    }

    fun onPayClicked() {
        val product = selectedProduct
        val plan = plan
        when {
            // A null product stops here. A product with id "def" is handled as a failed load: it
            // shows the load-failure toast and reloads both the subscription and the products.
            product == null -> {
                Toast.makeText(this, R.string.mzsyxj_pay_not_find_product, Toast.LENGTH_SHORT).show()
                TrackReporter.reportPayClick(source, "unknown", plan)
                return
            }

            TextUtils.equals("def", product.id) -> {
                Toast.makeText(this, R.string.mzsyxj_pay_load_product_fail, Toast.LENGTH_SHORT).show()
                TrackReporter.reportPayClick(source, "def_product", plan)
                viewModel.loadSubscription()
                loadProducts()
                return
            }
        }
        if (PaymentConstants.LOG_ENABLED) {
            Log.e("PaySdk", "支付商品信息：$selectedProduct")
        }
        // The product id is reported with a p_ prefix, so id 12 becomes p_12.
        TrackReporter.reportPayClick(source, "p_${selectedProduct!!.id}", plan)
        binding.payBtn.run {
            // The button stays off for 2000 ms after each tap, so a second tap in that time does
            // nothing.
            isEnabled = false
            postDelayed({ isEnabled = true }, 2000L)
        }
        // When hasChannel is false, the purchase goes through login first.
        if (!SettingsPreferences.hasChannel()) {
            PayHelper.onResult?.invoke("open_login", "source", "buy_login", 0)
            // After the login the purchase goes on, once the pay server reports the user signed in.
            loginThenRun {
                // fetchUserInfo runs in lifecycleScope. onPayClicked runs again only if hasChannel
                // is then true, and it repeats every check on whatever product is selected at that
                // moment; if hasChannel stays false, nothing more happens.
                lifecycleScope.launch {
                    AccountRepository.fetchUserInfo()
                    if (SettingsPreferences.hasChannel()) onPayClicked()
                }
            }
        } else {
            val product = selectedProduct!!
            // The outcome is handled by PaySuccessHandler and PayFailHandler, each given this
            // activity.
            PayHelper.startPay(
                this,
                product,
                null,
                PaySuccessHandler(this),
                PayFailHandler(this)
            )
        }
    }


    fun loadProducts() {
        // Products for both channels are requested together and split here by payChannel.
        viewModel.loadProductList(PaymentChannel.ALL) {
            // Any other result, including a success while autoSelectEnabled is false, shows the
            // load-failure toast.
            if (it is Resource.Success && autoSelectEnabled) {
                val (myPlan, products) = it.data!!
                // Written back to the shared helper; this activity's plan field keeps its old
                // value.
                PayHelper.selectedPlan = myPlan

                wxProducts.clear()
                aliProducts.clear()
                // payChannel 0 goes to the WeChat list and 1 to the Alipay list. Products with any
                // other value are dropped.
                wxProducts.addAll(products.filter { it.payChannel == 0 })
                aliProducts.addAll(products.filter { it.payChannel == 1 })

                // Example: 3 WeChat and 2 Alipay products show both channel rows with WeChat
                // chosen. No WeChat products shows only the Alipay row, even if that list is empty
                // too. WeChat products alone hide the Alipay row.
                if (wxProducts.isNotEmpty() && aliProducts.isNotEmpty()) {
                    selectedChannel = PaymentChannel.WX
                    binding.payChannelWx.visibility = View.VISIBLE
                    binding.payChannelAli.visibility = View.VISIBLE
                } else if (wxProducts.isEmpty()) {
                    selectedChannel = PaymentChannel.ALI
                    binding.payChannelAli.visibility = View.VISIBLE
                    binding.payChannelWx.visibility = View.GONE
                } else {
                    selectedChannel = PaymentChannel.WX
                    binding.payChannelAli.visibility = View.GONE
                    binding.payChannelWx.visibility = View.VISIBLE
                }

                selectChannel(selectedChannel)
            } else {
                Toast.makeText(this, R.string.mzsyxj_pay_load_product_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun selectChannel(channel: PaymentChannel) {
        selectedChannel = channel
        // Exactly one check ends up activated: the other view is cleared first, and this one takes
        // the negation of the cleared value.
        if (selectedChannel == PaymentChannel.ALI) {
            binding.payChannelWxCheck.isActivated = false
            binding.payChannelAliCheck.isActivated = !binding.payChannelWxCheck.isActivated
        } else {
            binding.payChannelAliCheck.isActivated = false
            binding.payChannelWxCheck.isActivated = !binding.payChannelAliCheck.isActivated
        }
        currentProducts = if (selectedChannel == PaymentChannel.ALI)
            aliProducts
        else
            wxProducts
        // The second card is shown only when there are at least two products; products after the
        // second are never shown.
        binding.product2.visibility = if((currentProducts?.size ?: 0) >= 2) View.VISIBLE else View.GONE
        // Clearing the selection lets the first bindProductItem call below select product1, while
        // the product2 card then stays unselected.
        selectedProduct = null
        currentProducts?.run {
            if (this.size >= 2) {
                bindProductItem(binding.product1, this[0])
                bindProductItem(binding.product2, this[1])
                return
            }
            if (this.size == 1) {
                bindProductItem(binding.product1, this[0])
            }
        }
    }

    fun bindSelectedProduct(itemView: ViewGroup?, product: Sku?) {
        // Order matters. The old card is repainted while selectedProduct still holds the old
        // product, so it compares unequal to the new product and loses its highlight. The new card
        // is painted after the field changes, so it compares equal and gets the highlight.
        updateItemSelection(selectedItemView, product)
        selectedProduct = product
        selectedItemView = itemView
        updateAgreementText(product)
        updateItemSelection(itemView, product)
        // Subscriptions show the trial check group and an auto-renewal text in which the protocol
        // name is a link; the payment-type word follows the selected channel.
        if (product != null && PayHelper.isSubscription(product)) {
            binding.payTrialCheckGroup.visibility = View.VISIBLE
            binding.payOnceConfirmCheck.visibility = View.GONE
            binding.payOnceBubbleHint.visibility = View.GONE
            val s = getString(R.string.mzsyxj_pay_vip_auto_renewal_protocol)
            val pres = if (selectedChannel == PaymentChannel.WX) {
                getString(R.string.mzsyxj_pay_vip_pay_type_wx)
            } else {
                getString(R.string.mzsyxj_pay_vip_pay_type_alipay)
            }
            SpannableString(
                getString(
                    R.string.mzsyxj_pay_vip_auto_renewal_desc,
                    s,
                    pres
                )
            ).run {
                // The link covers the first place where the protocol name appears in the formatted
                // text.
                val startIndex = indexOf(s)
                setSpan(
                    ProtocolClickSpan(this@AliPayActivity),
                    startIndex,
                    startIndex + s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod is needed for taps to reach the ClickableSpan.
                binding.payConfirmDesc.movementMethod = LinkMovementMethod.getInstance()
                binding.payConfirmDesc.text = this
            }
            return
        }
        // One-time products show the one-time check. The price bubble is shown only on PLAN2,
        // PLAN3 and PLAN4; on other plans it keeps whatever visibility it had before.
        binding.payTrialCheckGroup.visibility = View.GONE
        binding.payOnceConfirmCheck.visibility = View.VISIBLE
        val str: String
        if ((plan == "PLAN2" || plan == "PLAN3") || (plan == "PLAN4")) {
            binding.payOnceBubbleHint.apply {
                visibility = View.VISIBLE
                // A null product leaves the price in the bubble empty.
                str = product?.let { PayHelper.formatUnitPrice(it) } ?: ""
                text = getString(R.string.mzsyxj_pay_vip_once_bubble_hint, str)
            }
        }
    }

    fun bindProductItem(
        viewItemParent: FrameLayout,
        product: Sku
    ) {
        // The slot is cleared first, so rebinding after a channel switch replaces the card instead
        // of adding a second one.
        viewItemParent.removeAllViews()
        // PLAN2 to PLAN4 use the second card layout, with a unit price and a styled renewal line;
        // other plans use the first layout with the full price.
        if (plan == "PLAN2" || plan == "PLAN3" || plan == "PLAN4") {
            PayLayoutProductItem2Binding.inflate(layoutInflater, viewItemParent, false).also { view ->
                viewItemParent.addView(view.root)
                view.priceText.text = PayHelper.formatUnitPrice(product)
                view.priceUnitText.run {
                    // For one-time products, a slash and the day unit are added after the price
                    // unit.
                    text = if (PayHelper.isSubscription(product))
                        context.getString(R.string.mzsyxj_pay_vip_price_unit)
                    else
                        context.getString(R.string.mzsyxj_pay_vip_price_unit) + "/" + context.getString(
                            R.string.mzsyxj_pay_vip_sub_unit_day
                        )
                }
                view.cycleDesc.text = PayHelper.describeSubscription(product, this)
                val c = PayHelper.describePrice(product, this)
                with(view.renewalDesc) {
                    if (PayHelper.isSubscription(product)) {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelOffset(R.dimen.dimen_8).toFloat()
                        )
                        setTypeface(null, Typeface.NORMAL)
                        text = c
                    } else {
                        // For one-time products the description is bold, and its first character
                        // is set to 10 dp by an AbsoluteSizeSpan.
                        SpannableString(c).run {
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                resources.getDimensionPixelOffset(R.dimen.dimen_12)
                                    .toFloat()
                            )
                            setTypeface(null, Typeface.BOLD)
                            setSpan(
                                AbsoluteSizeSpan(10, true),
                                0,
                                1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            text = this
                        }
                    }
                }
                // Only the card in the product1 slot shows tehuiGroup, in either layout.
                view.tehuiGroup.visibility =
                    if (viewItemParent == binding.product1) View.VISIBLE else View.GONE
            }
        } else
            PayLayoutProductItem1Binding.inflate(layoutInflater, viewItemParent, false).also {
                viewItemParent.addView(it.root)
                it.priceText.text = PayHelper.formatPrice(product)
                it.cycleDesc.text = PayHelper.describeSubscription(product, this)
                val costDescription = PayHelper.describePrice(product, this)
                if (PayHelper.isSubscription(product)) {
                    it.renewalDesc.text = costDescription
                    it.renewalDesc.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the renewal line's space in the card.
                    it.renewalDesc.visibility = View.INVISIBLE
                }
                it.tehuiGroup.visibility =
                    if (viewItemParent == binding.product1) View.VISIBLE else View.GONE
            }
        // Each slot gets a new listener bound to the product it now shows.
        viewItemParent.setOnClickListener(SubProductClickListener(this, viewItemParent, product))
        // Only the first card bound after selectChannel becomes selected.
        if (selectedProduct == null) bindSelectedProduct(viewItemParent, product)
        viewItemParent.visibility = View.VISIBLE
        binding.payBtn.isEnabled = true

        // Built once: scaleX goes 1, 1.05, 1, 1.04 and scaleY goes 1, 1.05, 1, 1.03 over 1500 ms,
        // each repeating without end and reversing direction on each pass.
        if (pulseAnimator == null) {
            pulseAnimator = AnimatorSet()
            val x =
                ObjectAnimator.ofFloat(
                    binding.payBtn,
                    "scaleX",
                    1f,
                    1.05f,
                    1f,
                    1.04f
                )
            val y =
                ObjectAnimator.ofFloat(
                    binding.payBtn,
                    "scaleY",
                    1f,
                    1.05f,
                    1f,
                    1.03f
                )
            pulseAnimator?.duration = 1500L
            x.repeatCount = ValueAnimator.INFINITE
            y.repeatCount = ValueAnimator.INFINITE
            x.repeatMode = ValueAnimator.REVERSE
            y.repeatMode = ValueAnimator.REVERSE
            pulseAnimator?.playTogether(x, y)
            pulseAnimator?.start()
        }
        // Every bind cancels a running pulse and starts it again from the beginning, so the first
        // bind starts it twice.
        if (pulseAnimator?.isRunning == true) pulseAnimator?.cancel()
        pulseAnimator?.start()
    }

    fun updateAgreementText(product: Sku?) {
        val s1 = getString(R.string.mzsyxj_pay_vip_user_agreement)
        val s2 = getString(R.string.mzsyxj_pay_vip_privacy_policy)
        // Only PLAN3 adds the refund-policy text after the two links.
        val plan3 = if (plan == "PLAN3")
            getString(R.string.mzsyxj_pay_vip_sub_refund_policy)
        else
            ""

        // For a subscription, the links text sits inside the next-charge text along with the price
        // description and the channel's payment type; otherwise the links text stands alone.
        val text = if (product != null && PayHelper.isSubscription(product))
            getString(
                R.string.mzsyxj_pay_vip_sub_next_text,
                PayHelper.describePrice(product, this),
                if (selectedChannel == PaymentChannel.WX) {
                    getString(R.string.mzsyxj_pay_vip_pay_type_wx)
                } else {
                    getString(R.string.mzsyxj_pay_vip_pay_type_alipay)
                },
                getString(R.string.mzsyxj_pay_vip_pay_desc_text, s1, s2) + plan3
            )
        else
            getString(R.string.mzsyxj_pay_vip_pay_desc_text, s1, s2) + plan3
        SpannableString(text).run {
            // Each span is placed at the first occurrence of its link title in the final string.
            val n = indexOf(s1)
            val target = indexOf(s2)
            this.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    PayHelper.openUserAgreement?.invoke()
                }

                // Both links are drawn underlined in color_ua, with any shadow cleared.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_ua)
                    ds.clearShadowLayer()
                    ds.isUnderlineText = true
                }
            }, n, n + s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : ClickableSpan() {
                override fun onClick(p0: View) {
                    PayHelper.openPrivacy?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_ua)
                    ds.clearShadowLayer()
                    ds.isUnderlineText = true
                }
            }, target, target + s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.paySubDesc.apply {
                movementMethod = LinkMovementMethod.getInstance()
                this.text = this@run
                // Posted so it runs after layout. The right padding is set to minus the width of
                // "10" in the view's paint, which widens the text area to the right by that
                // amount.
                post {
                    val f = binding.paySubDesc.paint.measureText("10")
                    binding.paySubDesc.setPadding(0, 0, (-f).toInt(), 0)
                }
            }
        }
    }

    override fun finish() {
        // The callback and onPayPageFinished run after super.finish on every finish, whatever the
        // outcome; canFinish and finishedSuccessfully carry the result.
        super.finish()
        onFinishCallback?.invoke(canFinish, finishedSuccessfully)
        PayHelper.onPayPageFinished(this)
    }

    class SubscribeDialogCallback(private val activity: AliPayActivity) :
        Function1<Dialog, Boolean> {

        /**
         * Returns true at once; the dismiss is launched on lifecycleScope, so it does not run if
         * that scope is already cancelled.
         */
        override fun invoke(dialog: Dialog): Boolean {
            val dismissDialog = { dialog.dismiss() }
            activity.lifecycleScope.launch {
                dismissDialog()
            }
            return true
        }
    }

    fun updateVipCheckState(checked: Boolean) {
        // The subscription check and the one-time check always hold the same state.
        binding.payConfirmCheck.isActivated = checked
        binding.payOnceConfirmCheck.isActivated = binding.payConfirmCheck.isActivated
    }

    fun updateItemSelection(itemView: ViewGroup?, product: Sku?) {
        // The card is compared with the current selectedProduct, so callers must set that field
        // first to highlight it, as bindSelectedProduct does. Both card layouts have renewal_desc
        // and cycle_desc, so the selected and unselected colour pairs apply to either layout.
        itemView?.isSelected = selectedProduct == product
        itemView?.findViewById<TextView>(R.id.renewal_desc)?.setTextColor(
            Color.parseColor(
                if (selectedProduct == product) "#6690FF" else "#6B6B6B"
            )
        )
        itemView?.findViewById<TextView>(R.id.cycle_desc)?.setTextColor(
            Color.parseColor(
                if (selectedProduct == product) "#5782F4" else "#313131"
            )
        )
    }
}
