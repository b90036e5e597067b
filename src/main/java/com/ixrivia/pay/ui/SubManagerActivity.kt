/*
 * Shows the user's subscription status and lets them cancel auto-renewal. initViews attaches
 * observers to the view model's result and state LiveData, then starts loadSubscription so the
 * load outcome reaches them. The cancel button runs the OpenPayHelper cancel flow, whose listener
 * asks the view model to cancel auto-renewal. Failure and no-subscription messages share one stub
 * view.
 */
package com.ixrivia.pay.ui

import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.product.base.BaseTranslateStatusBarActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.ActivitySubManagerBinding
import app.pay.alipay.SubManagerCancelObserver
import app.pay.alipay.SubManagerPlanObserver

/**
 * 订阅管理页面
 */
class SubManagerActivity : BaseTranslateStatusBarActivity() {

    private val viewModel by viewModels<SubManagerViewModel>()

    lateinit var binding: ActivitySubManagerBinding

    var failView: View? = null
    private var noSubView: View? = null


    override fun createContentView(): ConstraintLayout {
        // initViews reads binding, so calling it before this inflation fails on the lateinit
        // field.
        binding = ActivitySubManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        // Reading .value on each Lazy creates the LiveData on first access, so these observers
        // attach to the same instances the view model later writes to.
        viewModel.resultLiveData.value.observe(this, SubManagerPlanObserver(this))
        viewModel.stateLiveData.value.observe(this, SubManagerCancelObserver(this))
        viewModel.loadSubscription()
        // 初始化Toolbar
        with(binding.payToolbar) {
            showBackButton()
            backListener = {
                finish()
            }
            // The extra is read as a string resource id, falling back to the manager title when
            // absent.
            setTitle(
                intent.getIntExtra("title", R.string.mzsyxj_pay_vip_manager_title)
            )
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
        }

        //取消按钮
        binding.nextPaySubMana.setOnClickListener {
            val proxy = CancelSubscriptionListener(this)
            // The proxy runs only through successCallback, so auto-renewal is cancelled only on
            // a successful cancel.
            OpenPayHelper.cancelSubscribe(this, 0, "").successCallback(proxy)
        }

    }

    /** 无订阅 / 加载失败的提示 */
    fun setNoSubVisible(visible: Boolean) = setFailViewVisible(visible)

    // Lazily inflates the payment failure stub the first time it is shown
    fun setFailViewVisible(visible: Boolean) {
        if (visible) {
            if (failView == null) {
                failView = binding.payFailStub.inflate()
            }
            failView?.visibility = View.VISIBLE
        } else {
            // Before the first inflation failView is null, so hiding is then a no-op.
            failView?.visibility = View.GONE
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Nested rather than inner, so it keeps its own activity reference and reaches the private
     * viewModel through it.
     */
    class CancelSubscriptionListener(private val activity: SubManagerActivity) : (Dialog) -> Boolean {
        override fun invoke(p1: Dialog): Boolean {
            activity.viewModel.cancelAutoRenewal()
            return false
        }

    }
}
