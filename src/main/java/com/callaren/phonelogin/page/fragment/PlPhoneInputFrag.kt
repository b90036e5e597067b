/*
 * Shows a phone-number login page inside a Navigation host: the user types a number, ticks an
 * agreement image and taps a button to start verification. onCreateView builds the view binding by
 * hand. onViewCreated styles the views from the style resource in PhoneLoginHelper, attaches the
 * input filter, text watcher and click listeners, and builds the tappable agreement text.
 * onLoginButtonClick either calls submitPhoneLogin, which runs verifyPhoneCode in a coroutine
 * between showLoading and hideLoading, or shows PrivacyAgreementDialog. The tick lives in
 * agreeSelected until onDestroy, and a keyboard listener lifts the input panel so the button stays
 * above the keyboard.
 */
package com.callaren.phonelogin.page.fragment

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import com.callaren.phonelogin.widget.PlHideBordView
import app.login2.AppStateHolder
import app.login2.LoadingDialog
import app.login2.LogUtil
import app.login2.PhoneInputSelectAction
import app.login2.PhoneInputWatcher
import app.login2.PrivacyAgreementDialog
import app.login2.verifyPhoneCode
import app.ui.util.DeviceUtils
import common.PhoneInputFilter
import jy.login.PlBackPressedCallback
import jy.login.PlFragInputPhoneLayoutBinding
import kotlinx.coroutines.launch

class PlPhoneInputFrag : Fragment(), Bean {

    /**
     * Filled only by onCreateView, and only once every required view is found. All other methods
     * read it null-safely, and onKeyboardHeightChanged returns early when it is null.
     */
    internal var binding: PlFragInputPhoneLayoutBinding? = null

    /**
     * Mirrors the agreement image's selected state. It is kept while only the view is rebuilt,
     * because setupClickListeners copies it back onto multipleIvAgree, and it is cleared only in
     * onDestroy.
     */
    private var agreeSelected = false

    /**
     * Held so that onDestroyView removes the same watcher instance that onViewCreated added.
     */
    private var phoneTextWatcher: PhoneInputWatcher? = null

    /**
     * Created lazily by showLoading, and only when no external loading callback is set.
     * hideLoading dismisses it and drops it, so each show after a hide builds a new dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    fun submitPhoneLogin() {
        // With no binding or no text the number becomes the empty string. Surrounding spaces are
        // trimmed before the number is passed on.
        val rawNumber = binding?.etInputPhone?.text?.toString()?.trim().orEmpty()
        LogUtil.debug("PhoneLoginHelper", "phone-phone:$rawNumber")
        // A null result from encryptPhoneNumber becomes the empty string, so verifyPhoneCode
        // always receives a non-null value.
        val encryptedPhone = DeviceUtils.encryptPhoneNumber(rawNumber).orEmpty()
        LogUtil.debug("PhoneLoginHelper", "phone-entry:\n$encryptedPhone\n")
        // On API 24 (N) and later the netState property is logged. Older versions call
        // queryNetState instead. The value is used only for the log line.
        val netMonitor = AppStateHolder.state.value
        LogUtil.debug(
            "PhoneLoginHelper",
            "netState:${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) netMonitor.netState else netMonitor.queryNetState()}"
        )

        // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment is
        // destroyed. The finally block still runs in that case, so the loading indicator is hidden
        // whether verification finishes, throws or is cancelled.
        lifecycleScope.launch {
            showLoading()
            try {
                verifyPhoneCode(this@PlPhoneInputFrag, encryptedPhone, rawNumber)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Prefers PhoneLoginHelper.mLoadDialogCallback: when it is set, it shows its own loading view
     * and the method returns before any local dialog is made. The whole body is wrapped in a
     * catch, so showLoading never throws into the login coroutine, for example when
     * requireActivity fails while the fragment is detached.
     */
    internal fun showLoading() {
        try {
            val act = requireActivity()
            PhoneLoginHelper.mLoadDialogCallback?.let {
                it.showLoading(act)
                return
            }
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Dismisses both possible indicators without checking which one showLoading used, then clears
     * the local dialog.
     */
    internal fun hideLoading() {
        PhoneLoginHelper.mLoadDialogCallback?.dismissLoading()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Opens PhoneLoginWebClientActivity with the title from the argument and the url extra taken
     * from PhoneLoginHelper.mProtocolParams.privacyProtocolUrl.
     */
    fun clickPrivacy(title: String, url: String?) {
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.privacyProtocolUrl)
            putString("title", title)
        }
        val context: Context = requireActivity()
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Works like clickPrivacy, but the url extra comes from mProtocolParams.userProtocolUrl.
     */
    fun clickProtocol(title: String, url: String?) {
        val bundle = Bundle().apply {
            putString("url", PhoneLoginHelper.mProtocolParams.userProtocolUrl)
            putString("title", title)
        }
        val context: Context = requireActivity()
        val intent = Intent(context, PhoneLoginWebClientActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Builds the sentence from str_pl_code_verify_user_info with both titles wrapped in 《》. Each
     * title becomes a tappable span with no underline, shown in the configured link color, or in
     * color_2782FF when attrs is null.
     */
    fun setupAgreementText(binding: PlFragInputPhoneLayoutBinding, attrs: TypedArray?) {
        // A style value wins. A missing attribute or null attrs falls back to
        // str_pl_privacy_policy, and the isBlank check below applies the same fallback to an empty
        // or blank style value.
        var centerProtocolVal = attrs?.getString(R.styleable.PhonePage_pn_privacy_policy_text)
            ?: getString(R.string.str_pl_privacy_policy)
        if (centerProtocolVal.isBlank()) {
            centerProtocolVal = requireActivity().getString(R.string.str_pl_privacy_policy)
        }
        val centerProtocolTxt = centerProtocolVal
        val centerProtocolUrl = attrs?.getString(R.styleable.PhonePage_pn_privacy_policy_url)

        // Same fallback rule as the privacy title, using str_pl_str_protocol.
        var userAgreementVal = attrs?.getString(R.styleable.PhonePage_pn_user_agreement_text)
            ?: getString(R.string.str_pl_str_protocol)
        if (userAgreementVal.isBlank()) {
            userAgreementVal = requireActivity().getString(R.string.str_pl_str_protocol)
        }
        val userAgreementTxt = userAgreementVal
        val userAgreementUrl = attrs?.getString(R.styleable.PhonePage_pn_user_agreement_url)

        // 使用协议文字的颜色
        val agreementColor = attrs?.getColor(R.styleable.PhonePage_pn_deal_text_url_area_color, ContextCompat.getColor(requireContext(), R.color.color_2782FF))
            ?: ContextCompat.getColor(requireContext(), R.color.color_2782FF)
        // The 《》 marks fall inside the span. For example, the title "Privacy Policy" becomes the
        // 16-character tappable run "《Privacy Policy》".
        val title1 = "《$centerProtocolTxt》"
        val title2 = "《$userAgreementTxt》"
        val total =
            requireActivity().getString(R.string.str_pl_code_verify_user_info, title1, title2)
        val spannable = SpannableString(total)
        // Both spans are found by text search. If the format string leaves a title out, indexOf
        // gives -1 and setSpan throws, which the caller in onViewCreated catches. If both titles
        // are equal, both spans land on the first occurrence.
        val start1 = total.indexOf(title1)
        val start2 = total.indexOf(title2)

        val clickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPrivacy(centerProtocolTxt, centerProtocolUrl)
            }

            // Replaces the default link look: the title takes agreementColor and loses the
            // underline. clickSpan2 below does the same.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = agreementColor
                ds.isUnderlineText = false
            }
        }
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickProtocol(userAgreementTxt, userAgreementUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = agreementColor
                ds.isUnderlineText = false
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannable.setSpan(clickSpan1, start1, start1 + title1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickSpan2, start2, start2 + title2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreeInfo.apply {
            text = spannable
            // LinkMovementMethod is needed for taps to reach ClickableSpan.onClick. The
            // transparent highlight hides the press tint on the tapped title.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun setupClickListeners() {

        binding?.apply {
            // Restores the tick from agreeSelected. The field can already be true when the view is
            // rebuilt for a fragment instance that still exists.
            multipleIvAgree.isSelected = agreeSelected
            multipleIvAgree.setOnClickListener { onAgreeToggle(it) }
        }

        // Setup keyboard height listener
        DeviceUtils.removeKeyboardListener(requireActivity().window)
        // The height is forwarded to onKeyboardHeightChanged. That method reads the binding at
        // call time, so it does nothing once the binding is null.
        DeviceUtils.addKeyboardListener(requireActivity().window) { keyboardHeight ->
            onKeyboardHeightChanged(keyboardHeight)
        }
    }

    /**
     * Lifts llPhoneParent with a negative translationY, just far enough that the bottom of
     * btnGetPhone meets the top of the keyboard. It resets the lift to 0 when the keyboard height
     * is 0 or less.
     */
    private fun onKeyboardHeightChanged(keyboardHeight: Int) {
        val binding = binding ?: return

        LogUtil.debug("PhoneLoginHelper", "phone-k-height:$keyboardHeight")
        val rootHeight = binding.rootLayout.height
        val leftTop = intArrayOf(0, 0)
        binding.btnGetPhone.getLocationInWindow(leftTop)
        val btnHeight = binding.btnGetPhone.height
        LogUtil.debug("PhoneLoginHelper", "phone-rootHeight:$rootHeight -- btnHeight:$btnHeight")
        LogUtil.debug("PhoneLoginHelper", "phone-btn-top:${leftTop[1]}")

        val moveHeight = if (keyboardHeight > 0) {
            // Example: rootHeight 2000 and keyboardHeight 800 give kHeight 1200. A button with
            // window top 1150, height 120 and no lift gives btnDistance 1270, so the panel moves
            // by -70. On a second call with the panel already at -70, the window top is 1080;
            // adding back 70 gives 1270 again, so the lift stays at -70.
            val kHeight = rootHeight - keyboardHeight
            // The window position includes the panel's current lift, which is taken off.
            val btnDistance = leftTop[1] + btnHeight - binding.llPhoneParent.translationY.toInt()
            LogUtil.debug("PhoneLoginHelper", "phone-kHeight:$kHeight -- btnDistance:$btnDistance")
            // When the button already clears the keyboard, the method returns without touching
            // translationY, so any earlier lift stays in place.
            if (btnDistance <= kHeight) {
                return
            }
            -(btnDistance - kHeight).toFloat()
        } else {
            // A closed keyboard (height 0 or less) puts the panel back at its layout position.
            0f
        }
        binding.llPhoneParent.translationY = moveHeight
    }

    /**
     * Registers back handling, and shows or hides flAli based on the navigation graph's arguments.
     */
    fun setupBackHandling() {
        try {
            // Registering with viewLifecycleOwner means the callback is removed when this view is
            // destroyed and added again with the next view. A failure to register is ignored.
            val backCallback = PlBackPressedCallback(this)
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        } catch (_: Exception) {
        }

        val bundle = NavHostFragment.findNavController(this).graph.arguments["type_extra"]?.defaultValue as Bundle
        // is_show_ali_login defaults to false, so flAli stays hidden unless the type_extra bundle
        // sets the flag.
        val isShowAliLogin = bundle.getBoolean("is_show_ali_login", false)
        binding?.flAli?.visibility = if (isShowAliLogin) View.VISIBLE else View.GONE

        // Switch to the other login method
        binding?.llGoAliLogin?.setOnClickListener { view ->
            reportSmsLoginClick(view)
        }
    }

    /**
     * Flips the view's selected state and copies it into agreeSelected. onLoginButtonClick reads
     * the view's state, not the field.
     */
    fun onAgreeToggle(view: View) {
        view.isSelected = !view.isSelected
        agreeSelected = view.isSelected
    }

    /**
     * setText notifies the registered PhoneInputWatcher just as typing does.
     */
    fun clearPhoneInput(binding: PlFragInputPhoneLayoutBinding, view: View) {
        binding.etInputPhone.setText("")
    }

    /**
     * The selected state of multipleIvAgree decides between starting login and showing
     * PrivacyAgreementDialog with a PhoneInputSelectAction for the fragment. Any exception is
     * swallowed, so the tap then has no effect.
     */
    fun onLoginButtonClick(binding: PlFragInputPhoneLayoutBinding, frag: PlPhoneInputFrag, view: View) {
        try {
            if (binding.multipleIvAgree.isSelected) {
                frag.submitPhoneLogin()
            } else {
                PrivacyAgreementDialog(frag.requireContext(), PhoneInputSelectAction(frag)).show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reports the cancel to the host callback first and then finishes the host activity.
     * Exceptions from either step are ignored.
     */
    fun onCloseClick(view: View) {
        try {
            PhoneLoginHelper.mPlCallback?.onCancel()
            requireActivity().finish()
        } catch (_: Exception) {
        }
    }

    /**
     * Only reports the switch, with the key "sms_login". This fragment does not navigate anywhere
     * itself.
     */
    fun reportSmsLoginClick(view: View) {
        try {
            PhoneLoginHelper.mPlCallback?.onSwitchLogin("sms_login")
        } catch (_: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is then looked up in a fixed order, and the first one that is not
        // found ends the chain.
        val root = inflater.inflate(R.layout.pl_frag_input_phone_layout, container, false)
        // missingId always holds the id of the lookup in progress. When a lookup fails, that id
        // names the missing view in the exception thrown below.
        var missingId = R.id.agreeInfo
        val agreeInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
        if (agreeInfo != null) {
            missingId = R.id.btnGetPhone
            val btnGetPhone = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            if (btnGetPhone != null) {
                missingId = R.id.clTopTitle
                // clTopTitle is only checked for presence and is not passed to the binding;
                // viewHolder is handled the same way further down.
                if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                    missingId = R.id.close
                    val close = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                    if (close != null) {
                        missingId = R.id.etInputPhone
                        val etInputPhone = ViewBindings.findChildViewById<AppCompatEditText>(root, missingId)
                        if (etInputPhone != null) {
                            missingId = R.id.flAli
                            val flAli = ViewBindings.findChildViewById<FrameLayout>(root, missingId)
                            if (flAli != null) {
                                missingId = R.id.ivClearInput
                                val ivClearInput = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                                if (ivClearInput != null) {
                                    missingId = R.id.ivGoAliLogin
                                    val ivGoAliLogin = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                                    if (ivGoAliLogin != null) {
                                        missingId = R.id.llGoAliLogin
                                        val llGoAliLogin = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
                                        if (llGoAliLogin != null) {
                                            missingId = R.id.llInputArea
                                            val llInputArea = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
                                            if (llInputArea != null) {
                                                missingId = R.id.llPhoneParent
                                                val llPhoneParent = ViewBindings.findChildViewById<LinearLayout>(root, missingId)
                                                if (llPhoneParent != null) {
                                                    missingId = R.id.multipleIvAgree
                                                    val multipleIvAgree = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                                                    if (multipleIvAgree != null) {
                                                        // The root must be a PlHideBordView. It is passed to
                                                        // the binding in two argument positions.
                                                        val rootView = root as PlHideBordView
                                                        missingId = R.id.tvGoAliLogin
                                                        val tvGoAliLogin = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                                                        if (tvGoAliLogin != null) {
                                                            missingId = R.id.tvPhoneInfo
                                                            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                                                            if (tvPhoneInfo != null) {
                                                                missingId = R.id.tvPrefix
                                                                val tvPrefix = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                                                                if (tvPrefix != null) {
                                                                    missingId = R.id.tvTitle
                                                                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                                                                    if (tvTitle != null) {
                                                                        missingId = R.id.viewHolder
                                                                        if (ViewBindings.findChildViewById<View>(root, missingId) != null) {
                                                                            binding = PlFragInputPhoneLayoutBinding(
                                                                                rootView, agreeInfo, btnGetPhone, close, etInputPhone,
                                                                                flAli, ivClearInput, ivGoAliLogin, llGoAliLogin, llInputArea,
                                                                                llPhoneParent, multipleIvAgree, rootView, tvGoAliLogin, tvPhoneInfo,
                                                                                tvPrefix, tvTitle
                                                                            )
                                                                            return rootView
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The order of steps matters: back handling first, then styling from attrs, then the listeners
     * and agreement text, which still read attrs, and only then attrs.recycle().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackHandling()

        // If the style from PhoneLoginHelper.mPhoneStyleRes cannot be read, attrs is null, every
        // attribute step below is skipped, and the layout's own values stay.
        val attrs = try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mPhoneStyleRes, R.styleable.PhonePage
            )
        } catch (_: Exception) {
            null
        }

        binding?.apply {
            attrs?.getDrawable(R.styleable.PhonePage_pn_back_icon)?.let {
                close.setImageDrawable(it)
            }

            // Blank style strings are ignored so the layout text stays. The same rule holds for
            // every text attribute below.
            attrs?.getString(R.styleable.PhonePage_pn_title_name)?.let {
                if (it.isNotBlank()) tvTitle.text = it
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_title_color)?.let {
                tvTitle.setTextColor(it)
            }
            attrs?.getString(R.styleable.PhonePage_pn_title_info_text)?.let {
                if (it.isNotBlank()) tvPhoneInfo.text = it
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_title_info_color)?.let {
                tvPhoneInfo.setTextColor(it)
            }

            attrs?.getString(R.styleable.PhonePage_pn_phone_prefix_text)?.let {
                if (it.isNotBlank()) tvPrefix.text = it
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_phone_prefix_text_color)?.let {
                tvPrefix.setTextColor(it)
            }

            attrs?.getString(R.styleable.PhonePage_pn_input_text_hint_info)?.let {
                if (it.isNotBlank()) etInputPhone.hint = it
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_input_text_hint_color)?.let {
                etInputPhone.setHintTextColor(it)
            }
            // getDimension returns pixels. When attrs exists, the size is always set, falling back
            // to 14dp converted by DeviceUtils.dpToPx; the agreement text falls back to 12dp and
            // the button to 16dp.
            attrs?.getDimension(R.styleable.PhonePage_pn_input_text_size, DeviceUtils.dpToPx(14f).toFloat())?.let {
                etInputPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_input_text_color)?.let {
                etInputPhone.setTextColor(it)
            }

            attrs?.getDrawable(R.styleable.PhonePage_pn_clear_input_icon)?.let {
                ivClearInput.setImageDrawable(it)
            }
            attrs?.getDrawable(R.styleable.PhonePage_pn_input_area_bg)?.let {
                llInputArea.background = it
            }
            attrs?.getDrawable(R.styleable.PhonePage_pn_sel_img_state)?.let {
                multipleIvAgree.setImageDrawable(it)
            }
            attrs?.getDimension(R.styleable.PhonePage_pn_deal_text_size, DeviceUtils.dpToPx(12f).toFloat())?.let {
                agreeInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_deal_text_custom_color)?.let {
                agreeInfo.setTextColor(it)
            }

            attrs?.getString(R.styleable.PhonePage_pn_button_text)?.let {
                if (it.isNotBlank()) btnGetPhone.text = it
            }
            attrs?.getDimension(R.styleable.PhonePage_pn_button_text_size, DeviceUtils.dpToPx(16f).toFloat())?.let {
                btnGetPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
            attrs?.getColorStateList(R.styleable.PhonePage_pn_button_text_color)?.let {
                btnGetPhone.setTextColor(it)
            }
            attrs?.getDrawable(R.styleable.PhonePage_pn_button_bg)?.let {
                btnGetPhone.background = it
            }

            attrs?.getString(R.styleable.PhonePage_pn_bottom_btn_text)?.let {
                if (it.isNotBlank()) tvGoAliLogin.text = it
            }
            attrs?.getDrawable(R.styleable.PhonePage_pn_bottom_btn_img)?.let {
                ivGoAliLogin.setImageDrawable(it)
            }

            // The filters already set by the layout are kept, and PhoneInputFilter is appended
            // after them.
            etInputPhone.filters = arrayListOf(*etInputPhone.filters).apply {
                add(PhoneInputFilter())
            }.toTypedArray()

            // 保存 TextWatcher 引用以便取消注册
            phoneTextWatcher = PhoneInputWatcher(this, this@PlPhoneInputFrag)
            // The watcher receives this binding and this fragment. The reference is kept in
            // phoneTextWatcher so onDestroyView can remove it.
            etInputPhone.addTextChangedListener(phoneTextWatcher)

            close.setOnClickListener { onCloseClick(it) }
            ivClearInput.setOnClickListener { clearPhoneInput(this, it) }
            btnGetPhone.setOnClickListener { onLoginButtonClick(this, this@PlPhoneInputFrag, it) }

            // 配置协议文字（使用已获取的 attrs）
            try {
                // Any exception while building the agreement text, such as a title missing from
                // the format string, is swallowed, and agreeInfo keeps its layout text.
                setupAgreementText(this, attrs)
            } catch (_: Exception) {
            }

            setupClickListeners()
        }

        // 回收 TypedArray
        attrs?.recycle()
    }

    /**
     * agreeSelected is reset here rather than in onDestroyView, so the tick survives while only
     * the view is rebuilt.
     */
    override fun onDestroy() {
        // 重置 agreeSelected 状态
        agreeSelected = false
        super.onDestroy()
    }

    /**
     * The watcher is removed before super runs, while the binding still points at this view's
     * EditText.
     */
    override fun onDestroyView() {
        // 取消注册 TextWatcher
        binding?.etInputPhone?.removeTextChangedListener(phoneTextWatcher)
        super.onDestroyView()
    }

}
