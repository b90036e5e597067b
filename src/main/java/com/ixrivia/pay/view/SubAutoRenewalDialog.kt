/*
 * A bottom-sheet dialog that shows the subscription renewal hint. The constructor inflates the
 * layout and wires the close and continue buttons. setPriceText then fills in the text, with a
 * clickable protocol link when auto-renewal is supported and plain price and payment-type text
 * otherwise.
 */
package com.ixrivia.pay.view

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.product.base.BaseTranslateStatusBarActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.PayDialogSubRenewalBinding
import config.DebugFlags
import app.pay.PaymentChannel
import span.AgreementClickableSpan

/**
 * 订阅续费提示
 */
class SubAutoRenewalDialog(context: BaseTranslateStatusBarActivity, private val selectChannel: PaymentChannel, goOnCallback: () -> Unit) :
    BottomSheetDialog(context, R.style.AutoRenewalDialog) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val binding: PayDialogSubRenewalBinding

    init {
        val rootView = layoutInflater.inflate(R.layout.pay_dialog_sub_renewal, null, false)
        binding = PayDialogSubRenewalBinding.bind(rootView)
        // Outside debug builds the window is marked secure, which keeps the dialog out of
        // screenshots.
        if (!DebugFlags.isDebug) {
            getWindow()?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);//设置不可截屏
        }
        setContentView(rootView)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnGoOn.setOnClickListener {
            // Dismiss is requested before goOnCallback runs.
            dismiss()
            goOnCallback()
        }
    }

    fun setPriceText(priceText: String, supportAutoRenewal: Boolean) {
        if (supportAutoRenewal) {
            val protocolText = context.getString(R.string.mzsyxj_pay_vip_auto_renewal_protocol)
            val hintText =
                context.getString(R.string.mzsyxj_pay_vip_auto_renewal_hint, protocolText, priceText)
            val spannableString = SpannableString(hintText)
            // Finds the protocol text inside the formatted hint, so only that substring is made
            // clickable; the span is given this dialog.
            val protocolStart = hintText.indexOf(protocolText)
            val protocolEnd = protocolStart + protocolText.length
            val protocolClickableSpan = AgreementClickableSpan(this)
            spannableString.setSpan(protocolClickableSpan, protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod passes taps on the TextView to the clickable span; without it the
            // protocol text would show but could not be tapped.
            binding.hintText.movementMethod = LinkMovementMethod.getInstance()
            binding.hintText.text = spannableString
        } else {
            // 不支持自动续费时仅展示收费信息
            var payTypeText = context.getString(R.string.mzsyxj_pay_vip_pay_type_alipay)
            // Channels other than WX keep the default pay-type string.
            if (selectChannel == PaymentChannel.WX) {
                payTypeText = context.getString(R.string.mzsyxj_pay_vip_pay_type_wx)
            }
            val text = context.getString(R.string.mzsyxj_pay_sub_auto_renewal_dialog_text, payTypeText, priceText)
            binding.hintText.text = text
        }
    }
}
