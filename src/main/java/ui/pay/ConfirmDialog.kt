package ui.pay

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import app.pay.PaymentConstants
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.PayLayoutConfirmDialogBinding
import util.dp

class ConfirmDialog(context: Context) : Dialog(context) {
    private val binding by lazy { PayLayoutConfirmDialogBinding.inflate(layoutInflater) }

    init {
        if (!PaymentConstants.DISABLED) {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        window?.setBackgroundDrawableResource(R.color.colorTranslate)
        setContentView(binding.root)
        // 设置卡片宽度为 266.7
        val lp: ViewGroup.LayoutParams = binding.root.layoutParams
        lp.width = context.dp(266.7f)
        binding.confirmOkBtn.setOnClickListener { this@ConfirmDialog.dismiss() }
        binding.confirmCancelBtn.setOnClickListener {
            this@ConfirmDialog.dismiss()
        }
    }

    fun setOkText(@StringRes strRes: Int) {
        binding.confirmOkBtn.visibility = if (strRes > 0) View.VISIBLE else View.GONE
        binding.confirmOkBtn.setText(strRes)
    }

    fun setCancelText(@StringRes strRes: Int) {
        binding.confirmCancelBtn.visibility = if (strRes > 0) View.VISIBLE else View.GONE
        binding.confirmCancelBtn.setText(strRes)
    }

    fun setMessageText(@StringRes strRes: Int) {
        binding.confirmMessage.setText(strRes)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    var dismissInterceptor: ((dialog: Dialog) -> Boolean)? = null
}
