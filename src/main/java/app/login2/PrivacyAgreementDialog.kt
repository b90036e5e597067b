/*
 * Shows a modal dialog asking the user to accept the privacy policy and user agreement. onCreate
 * inflates the lazily created binding and reads optional styling from
 * PhoneLoginHelper.mConfirmDialogStyleRes into a TypedArray. It then applies text, colours, sizes
 * and backgrounds to the title, agreement text and both buttons, attaches the cancel and confirm
 * listeners, builds the clickable agreement sentence and recycles the array. setupAgreementText
 * places the two agreement names inside one formatted sentence and makes each a ProtocolSpan link.
 * show will not display over a finishing or destroyed Activity and swallows a bad window token.
 */
package app.login2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.action.ConfirmClickListener
import app.click.InviteClickListener
import app.ui.util.DeviceUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import jy.login.LoginBinding
import kotlin.jvm.internal.Ref

internal class PrivacyAgreementDialog(
    context: Context,
    val callback: AgreeAction
) : Dialog(
    context,
    R.style.PnCustomDialog
) {

    /**
     * Created on first use by VerifyDialogBindingFactory with this dialog, so onCreate and
     * setupAgreementText both write to the same inflated view tree.
     */
    val binding:LoginBinding by lazy(VerifyDialogBindingFactory(this))

    /**
     * array may be null; then both names come from string resources and the link colour is
     * color_2782FF.
     */
    fun setupAgreementText(array: TypedArray?) {
        val privacyPolicyText = array?.getString(R.styleable.PnDialog_pn_privacy_policy_text)
            ?: context.getString(R.string.str_pl_privacy_policy)
        // A styled name that exists but is blank, such as spaces only, also falls back to the
        // default resource.
        val finalPrivacyPolicyText = if (privacyPolicyText.isBlank()) {
            context.getString(R.string.str_pl_privacy_policy)
        } else privacyPolicyText
        // The name is placed in a Ref.ObjectRef holder, and the ProtocolSpan receives that holder
        // rather than the plain string.
        val privacyPolicyRef = Ref.ObjectRef<String>()
        privacyPolicyRef.element = finalPrivacyPolicyText

        array?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        array?.getString(R.styleable.PnDialog_pn_user_agreement_url)

        val userProtocolText = array?.getString(R.styleable.PnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        val finalUserProtocolText = if (userProtocolText.isBlank()) {
            context.getString(R.string.str_pl_str_protocol)
        } else userProtocolText
        val userProtocolRef = Ref.ObjectRef<String>()
        userProtocolRef.element = finalUserProtocolText

        val defaultColor = ContextCompat.getColor(context, R.color.color_2782FF)
        // The styled link colour replaces the default only when the array exists and defines the
        // attribute.
        val linkColor = array?.getColor(R.styleable.PnDialog_pn_deal_text_url_area_color,defaultColor) ?: defaultColor
        // The link targets come from PhoneLoginHelper.mProtocolParams.
        val customPrivacySpan = ProtocolSpan(linkColor, this, privacyPolicyRef, PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
        val userProtocolSpan = ProtocolSpan(linkColor, this, userProtocolRef, PhoneLoginHelper.mProtocolParams.userProtocolUrl)


        // 2. 定义需要点击的文本内容
        val privacyPolicy = "《${privacyPolicyRef.element}》"
        val userProtocol =  "《${userProtocolRef.element}》"

        // The bracketed names fill the format's two arguments, so the spans below find their
        // ranges by searching the formatted result.
        val fullText = context.getString(R.string.str_pl_code_verify_user_info,privacyPolicy,userProtocol)

        // 3. 创建SpannableString并设置点击范围
        val spannableString = SpannableString(fullText)

        // 设置隐私协议为可点击
        val privacyStart = fullText.indexOf(privacyPolicy)
        // The end is exclusive: a bracketed name of 6 characters starting at index 10 is spanned
        // from 10 up to 16.
        val privacyEnd = privacyStart + privacyPolicy.length
        // If the formatted text lacks the name, indexOf gives -1 and setSpan throws, so the
        // agreement text is never set; the caller's catch absorbs this.
        spannableString.setSpan(
            customPrivacySpan,
            privacyStart,
            privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置用户协议为可点击
        val userStart = fullText.indexOf(userProtocol)
        // indexOf finds the first match, so if both names were identical the user span would land
        // on the privacy name's range.
        val userEnd = userStart + userProtocol.length
        spannableString.setSpan(
            userProtocolSpan,
            userStart,
            userEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 4. 设置 TextView 可点击（必须添加）
        binding.tvAgreement.text = spannableString
        // 必须设置：使 SpannableString 中的点击事件生效
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // 可选：设置点击时的背景色（避免默认的点击高亮）
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the window no longer dismiss the dialog; this call does not change
        // back-key cancelling.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        var typedArray: TypedArray? = null

        // If the style cannot be resolved, typedArray stays null: every styled step below keeps
        // the layout's own values, and the agreement text uses the default strings.
        try {
            typedArray = this.context.obtainStyledAttributes(PhoneLoginHelper.mConfirmDialogStyleRes, R.styleable.PnDialog)
        } catch (ignore: Exception) {

        }

        val title = typedArray?.getString(R.styleable.PnDialog_pn_title_name)
        // A missing or blank title leaves the layout's text in place.
        if (title.isNullOrBlank().not()) {
            binding.tvTitle.text = title
        }
        typedArray?.getColorStateList(R.styleable.PnDialog_pn_title_color)?.let {
            binding.tvTitle.setTextColor(it)
        }

        typedArray?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.let{
            binding.tvAgreement.setTextColor(it)
        }
        // -------------------------- 2. 适配协议文字大小 --------------------------
        val agreementTextSizePx = typedArray?.getDimension(
            R.styleable.PnDialog_pn_deal_text_size,
            DeviceUtils.dpToPx(14f).toFloat()
        )
        // With an array the size is always applied, defaulting to 14dp in pixels; without one the
        // layout's size remains.
        if (agreementTextSizePx != null) {
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_PX, agreementTextSizePx)
        }

        val cancelText = typedArray?.getString(R.styleable.PnDialog_pn_button_cancel_text)
        if (cancelText.isNullOrBlank().not()) {
            binding.btnCancel.text = cancelText
        }
        val cancelTextSize = typedArray?.getDimension(
            R.styleable.PnDialog_pn_button_cancel_text_size,
            DeviceUtils.dpToPx(16f).toFloat()
        )
        // Buttons follow the same rule as the agreement text, but with 16dp as the default size.
        if (cancelTextSize != null) {
            binding.btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextSize)
        }
        typedArray?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.let{
            binding.btnCancel.setTextColor(it)
        }
        typedArray?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.let {
            binding.btnCancel.background = it
        }

        val confirmText = typedArray?.getString(R.styleable.PnDialog_pn_button_confirm_text)
        if (confirmText.isNullOrBlank().not()) {
            binding.btnConfirm.text = confirmText
        }
        val confirmTextSize = typedArray?.getDimension(
            R.styleable.PnDialog_pn_button_confirm_text_size,
            DeviceUtils.dpToPx(16f).toFloat()
        )
        if (confirmTextSize != null) {
            binding.btnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize)
        }
        typedArray?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.let{
            binding.btnConfirm.setTextColor(it)
        }
        typedArray?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.let{
            binding.btnConfirm.background = it
        }




        // -------------------------- 4. 按钮点击事件 --------------------------
        // 取消按钮
        binding.btnCancel.setOnClickListener(
            InviteClickListener(
                this,
                4
            )
        )

        // 确认按钮
        binding.btnConfirm.setOnClickListener(
            ConfirmClickListener(
                7,
                this,
            )
        )


        // Errors while building the spans are swallowed so the array is still recycled and the
        // dialog finishes its setup.
        try {
            setupAgreementText(typedArray)
        } catch (e: Exception) {

        }


        // Recycled last, after setupAgreementText has read it; the array must not be read after
        // this call.
        typedArray?.recycle()
    }

    override fun show() {
        // 检查 Activity 状态，避免在已销毁的 Activity 中显示 Dialog
        val activity = context as? Activity
        // A context that is not an Activity skips this check and goes straight to showing.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            return
        }
        // A BadTokenException here leaves the dialog hidden without raising an error.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            // 捕获异常，避免崩溃
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
