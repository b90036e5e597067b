/*
 * Confirmation dialog with a message, a confirm button and a cancel button, built from a view
 * binding inflated on first use. The constructor marks the window secure unless payments are
 * disabled, sets the window background and card width, then wires the buttons. Confirm calls
 * onClickListener, then dismisses unless dismissInterceptor says otherwise; cancel always
 * dismisses. The text setters hide a button when given a resource id that is not positive.
 */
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
        binding.confirmText.setOnClickListener {
            onClickListener?.onClick(it)
            // The interceptor (e.g. open the notification settings) dismisses the dialog itself.
            if (dismissInterceptor?.invoke(this@ConfirmDialog) != true) this@ConfirmDialog.dismiss()
        }
        binding.cancelText.setOnClickListener {
            this@ConfirmDialog.dismiss()
        }
    }

    fun setOkText(@StringRes strRes: Int) {
        // Any id of 0 or below hides the button and leaves its text unchanged.
        binding.confirmText.visibility = if (strRes > 0) View.VISIBLE else View.GONE
        if (strRes > 0) binding.confirmText.setText(strRes)
    }

    fun setCancelText(@StringRes strRes: Int) {
        binding.cancelText.visibility = if (strRes > 0) View.VISIBLE else View.GONE
        if (strRes > 0) binding.cancelText.setText(strRes)
    }

    fun setMessageText(@StringRes strRes: Int) {
        binding.messageText.setText(strRes)
    }

    /**
     * setMessage, setNegativeText and setPositiveText are aliases for the three setters above.
     */
    fun setMessage(@StringRes strRes: Int) = setMessageText(strRes)

    fun setNegativeText(@StringRes strRes: Int) = setCancelText(strRes)

    fun setPositiveText(@StringRes strRes: Int) = setOkText(strRes)

    /** 确认按钮的点击监听 */
    @set:JvmName("assignOnClickListener")
    var onClickListener: View.OnClickListener? = null

    /**
     * Same as assigning onClickListener; the setter's JvmName keeps the two from having the same
     * JVM signature.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        onClickListener = listener
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Returning true means the interceptor took over, so a confirm click does not dismiss; null or
     * false lets the dialog close.
     */
    var dismissInterceptor: ((dialog: Dialog) -> Boolean)? = null
}
