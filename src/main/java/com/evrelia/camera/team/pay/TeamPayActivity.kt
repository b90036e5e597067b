/*
 * Runs the team-package purchase screen. It shows the user's team status and the packages for the
 * chosen pay channel, requires an agreement checkbox before paying, and offers joining a team by
 * code and logging out of the team account. onCreate connects three TeamPayViewModel flows to
 * helper actions for team info, events and the product list, then starts the initial requests,
 * logging in first when AppPreferences reports no login. Channel and package choice live in
 * payConfig and selectedProduct, which selectPayChannel, applyProducts and selectSubProduct write
 * and startPurchase reads. Registering with EventBus in onCreate and unregistering in onDestroy
 * lets a LogoutEvent close the page.
 */
package com.evrelia.camera.team.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.click.TeamPayClickListener
import app.event.LogoutEvent
import app.main.callbacks.ActionClickDispatcher
import app.main.callbacks.MixedClickDispatcher
import app.network2.HasTeamException
import app.network2.RequestException
import app.network2.Resource
import app.network2.launchRequest
import app.network2.launchResponseRequest
import app.pay.PaymentChannel
import app.pay.VipPayHelper
import app.team.TeamCommonDialog
import app.team.TeamSession
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityTeamPayBinding
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import com.evrelia.camera.team.mine.MyTeamActivity
import com.product.base.BaseTranslateStatusBarActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.AppPreferences
import team.pay.flow.AgreementClickSpan
import team.pay.flow.ExitTeamPayAction
import team.pay.flow.PayInitLoader
import team.pay.flow.PayRequestLoader
import team.pay.flow.PayResultSetter
import team.pay.flow.PayStateSetter
import team.pay.flow.ProductListLoadAction
import team.pay.flow.ReleaseLoginAction
import team.pay.flow.ResetTeamStateHandler
import team.pay.flow.SubProductClickListener
import team.pay.flow.TeamInfoLoadAction
import team.pay.flow.TeamPayStateAction
import team.pay.flow.UserInfoResultHandler
import team.pay.model.Sku

/**
 * Team package purchase: the user's team status, the team packages (customBusinessType 120..123)
 * for the chosen pay channel, auto renewal with its agreement, joining a team by code, and
 * logging out of the team account.
 */
class TeamPayActivity : BaseTranslateStatusBarActivity() {

    object Launcher {
        /**
         * isRenewal is stored under NEXT_SUB and read back lazily by nextSubLazy.
         */
        fun start(context: Context, isRenewal: Boolean) {
            val intent = Intent(context, TeamPayActivity::class.java)
            intent.putExtra(NEXT_SUB, isRenewal)
            context.startActivity(intent)
        }
    }

    companion object {
        const val NEXT_SUB = "NEXT_SUB"

        /** Keeps the packages the chosen channel can pay and selects the default one. */
        fun applyProducts(activity: TeamPayActivity, products: List<Sku>): List<Sku> {
            // ALI maps to payChannel 0 and every other channel to 1. If no sku matches, the full
            // list is kept: with three skus all on channel 0 while WX is chosen, all three are
            // shown and the first is selected. An empty products list leaves selectedProduct null.
            val channel = if (activity.payConfig == PaymentChannel.ALI) 0 else 1
            val list = products.filter { it.payChannel == channel }.ifEmpty { products }
            activity.selectedProduct = list.firstOrNull()
            return list
        }
    }

    val binding: ActivityTeamPayBinding by lazy { ActivityTeamPayBinding.inflate(layoutInflater) }

    val viewModel: TeamPayViewModel by viewModels()

    /** Renewing an existing team (true) posts a refresh after paying instead of opening my team. */
    val nextSubLazy: Lazy<Boolean> = lazy { intent.getBooleanExtra(NEXT_SUB, false) }

    /**
     * Only applyProducts, which as part of the companion can use the private setter, and
     * selectSubProduct write this; startPurchase reads it.
     */
    var selectedProduct: Sku? = null
        private set

    /** The selected pay channel. */
    var payConfig: PaymentChannel = PaymentChannel.WX
        private set


    /**
     * Starts false on every creation and isn't kept across recreation, so a rotated page needs the
     * box ticked again.
     */
    private var agreementChecked = false

    override fun createContentView(): ConstraintLayout = binding.root

    override fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.logoutButton.setOnClickListener(TeamPayClickListener(1, this))
        binding.payChannelWx.setOnClickListener { selectPayChannel(PaymentChannel.WX) }
        binding.payChannelAli.setOnClickListener { selectPayChannel(PaymentChannel.ALI) }
        binding.joinTeamBtn.setOnClickListener { showJoinDialog() }
        // A subscription asks for the auto-renewal agreement first (SubAutoRenewalDialog).
        binding.payButton.setOnClickListener(ActionClickDispatcher(this, 4))
        binding.agreementView.setOnClickListener { setAgreementChecked(!agreementChecked) }
        val agreement = getString(R.string.subscription_notice)
        val text = SpannableString(getString(R.string.team_pay_agreement_fmt, agreement))
        // The format string must contain the agreement title, otherwise indexOf returns -1 and
        // setSpan throws; only that title becomes clickable.
        val start = text.indexOf(agreement)
        text.setSpan(AgreementClickSpan(this), start, start + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementView.text = text
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.agreementView.movementMethod = LinkMovementMethod.getInstance()
        // Besides setting the initial highlight, this starts the first pay-config request for WX.
        selectPayChannel(PaymentChannel.WX)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // All three flows are collected in lifecycleScope, so these actions stop once the activity
        // is destroyed.
        viewModel.payState.onEach { TeamInfoLoadAction(it, this)() }.launchIn(lifecycleScope)
        viewModel.eventState.onEach(TeamPayStateAction(this)).launchIn(lifecycleScope)
        // Loading states are skipped, so the product list is rebuilt only for final results.
        viewModel.loadState.onEach {
            if (it !is Resource.Loading) ProductListLoadAction(it, this)()
        }.launchIn(lifecycleScope)
        // Requests started in the view model's scope outlive a recreation of the activity.
        viewModel.viewModelScope.launchRequest(PayInitLoader(), PayStateSetter(viewModel))
        if (AppPreferences.getInstance(this).isLoggedIn()) {
            // This is the view model's startPay, not this page's agreement-checked startPay.
            viewModel.startPay()
        } else {
            // Not logged in to the team account yet: log in with the WeChat auth code first.
            viewModel.viewModelScope.launchResponseRequest(ReleaseLoginAction(viewModel), UserInfoResultHandler(viewModel))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; a destroyed page would otherwise keep
        // receiving LogoutEvent.
        EventBus.getDefault().unregister(this)
    }

    /** After a logout the intro screen (TeamInfoLoadAction) replaces this page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        finish()
    }

    fun selectPayChannel(channel: PaymentChannel) {
        // Each tap starts a new pay-config request, so tapping channels repeatedly starts one
        // request per tap; the chosen channel is marked selected and highlighted, the other
        // cleared.
        payConfig = channel
        binding.payChannelWx.isSelected = channel == PaymentChannel.WX
        binding.payChannelAli.isSelected = channel == PaymentChannel.ALI
        binding.payChannelWx.setBackgroundColor(if (channel == PaymentChannel.WX) 0xFFFFE0CC.toInt() else 0xFFEEEEEE.toInt())
        binding.payChannelAli.setBackgroundColor(if (channel == PaymentChannel.ALI) 0xFFFFE0CC.toInt() else 0xFFEEEEEE.toInt())
        viewModel.viewModelScope.launchRequest(PayRequestLoader(channel), PayResultSetter(viewModel))
    }

    /** One row per package; a tap selects it. */
    fun showProducts(products: List<Sku>) {
        val parent = binding.productList
        // Rows are rebuilt from scratch on each call, and each row's tag holds its sku so
        // selectSubProduct can find it.
        parent.removeAllViews()
        products.forEach { sku ->
            val row = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            row.text = getString(R.string.team_pay_product_fmt, VipPayHelper.formatPrice(sku))
            row.setOnClickListener(SubProductClickListener(this, parent, sku))
            row.tag = sku
            parent.addView(row)
        }
        // Reapplies the current selection, which applyProducts sets to the first kept sku.
        selectedProduct?.let { selectSubProduct(parent, it) }
    }

    fun selectSubProduct(parent: ViewGroup, sku: Sku) {
        selectedProduct = sku
        // Rows are matched by comparing each tag with sku using equals; every other row is
        // deselected and given a transparent background.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            child.isSelected = child.tag == sku
            child.setBackgroundColor(if (child.tag == sku) 0xFFFFE0CC.toInt() else 0x00000000)
        }
    }

    fun updateAutoRenewState(checked: Boolean) {
        // Only sets the checkbox's display state.
        binding.autoRenewCheck.isChecked = checked
    }

    fun setAgreementChecked(checked: Boolean) {
        // Keeps the flag, the view's activated state and its drawable in step; startPay reads only
        // the flag.
        agreementChecked = checked
        binding.agreementView.isActivated = checked
        binding.agreementView.setCompoundDrawablesWithIntrinsicBounds(
            if (checked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background, 0, 0, 0
        )
    }

    /** The pay button: the agreement must be accepted before paying. */
    fun startPay() {
        if (!agreementChecked) {
            Toast.makeText(this, R.string.team_pay_agreement_required, Toast.LENGTH_SHORT).show()
            return
        }
        startPurchase()
    }

    /** Pays the selected package; once paid, [ExitTeamPayAction] leaves the page. */
    fun startPurchase() {
        // Null until applyProducts has kept at least one package, so paying before products load
        // shows the product-failure toast.
        val sku = selectedProduct
        if (sku == null) {
            Toast.makeText(this, R.string.msg_get_product_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // On success the exit action runs in lifecycleScope, so it is cancelled if the page is
        // already destroyed; the failure callback ignores its three arguments and shows one
        // generic toast.
        VipPayHelper.startPay(this, sku, null, {
            lifecycleScope.launch { ExitTeamPayAction(this@TeamPayActivity)(this) }
        }, { _, _, _ ->
            Toast.makeText(this, R.string.team_pay_failed, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * The join dialog closes only when the typed code isn't blank; the dispatcher runs first in
     * every case and receives the edit binding to read the code.
     */
    private fun showJoinDialog() {
        val edit = LayoutTeamEditContentBinding.inflate(layoutInflater)
        edit.editText.hint = getString(R.string.input_code_tips)
        TeamCommonDialog(this).apply {
            setCustomContent(edit.root)
            setFooterText(getString(R.string.team))
            setMessage(null)
            setConfirmText(getString(R.string.input_code_confirm))
            setConfirmListener {
                MixedClickDispatcher(1, edit, this@TeamPayActivity).onClick(it)
                if (edit.editText.text.isNotBlank()) dismiss()
            }
            show()
        }
    }

    /** Logs the team account out after the confirmation. */
    class TeamConfirmListener(private val activity: TeamPayActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val viewModel = activity.viewModel
            // Logout runs in the view model's scope, and ResetTeamStateHandler receives its
            // result.
            viewModel.viewModelScope.launchResponseRequest(
                { viewModel.payService.value.logout() },
                ResetTeamStateHandler(viewModel)
            )
        }
    }

    /** The result of joining a team by code on this page. */
    class JoinTeamCallback(private val activity: TeamPayActivity) : (Resource<Unit>) -> Unit {
        override fun invoke(result: Resource<Unit>) {
            // Success opens my team and closes this page; a HasTeamException also opens my team
            // but leaves this page open behind it.
            if (result is Resource.Success) {
                Toast.makeText(activity, R.string.join_team_success, Toast.LENGTH_SHORT).show()
                MyTeamActivity.Launcher.start(activity, false)
                activity.finish()
                return
            }
            // Any result that isn't a Failure, such as Loading, ends here without feedback.
            val exception = (result as? Resource.Failure)?.exception ?: return
            if (exception is HasTeamException) {
                MyTeamActivity.Launcher.start(activity, false)
                return
            }
            // The exception message is matched as a server code string, so "9201" shows
            // code_invalid; any other message, or an exception that isn't a RequestException,
            // falls back to network_error.
            val messageResId = when ((exception as? RequestException)?.message) {
                "80" -> R.string.has_join_other_team
                "9200" -> R.string.invite_id_not_found
                "9201" -> R.string.code_invalid
                "9203" -> R.string.beyond_team_capacity
                else -> R.string.network_error
            }
            Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
        }
    }
}
