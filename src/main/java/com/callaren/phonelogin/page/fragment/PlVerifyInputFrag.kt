/*
 * Shows the verify-code page. onCreateView binds every required child view into `binding`, and
 * onViewCreated styles those views from the VerifyPage attributes of
 * `PhoneLoginHelper.mVerifyStyleRes`. It then starts the resend countdown, adds the input watcher
 * and phone filter, masks the phone number in the info text and wires the clicks. Every step in
 * onViewCreated goes through `binding?`, so it relies on onCreateView having run first.
 * setupWindow lifts the form above the keyboard. Submit and resend launch coroutine objects in the
 * fragment's lifecycleScope, passing them this fragment and the encrypted phone.
 */
package com.callaren.phonelogin.page.fragment

import android.app.Activity
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import jy.login.PlVerifyInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login2.AppStateHolder
import app.login2.CountdownTextUpdater
import support.InputTextWatcher
import app.login2.LoadingDialog
import app.login2.LogUtil
import app.login2.PhoneArgGetter
import common.PhoneInputFilter
import app.login2.ResendCodeUpdater
import app.login2.VerifyCodeRequest
import app.login2.VerifyCodeSubmitCoroutine
import app.login2.VerifyCountdownUpdater
import app.login2.runCountdown
import app.ui.util.DeviceUtils
import app.ui.util.DeviceUtils.addKeyboardListener
import app.ui.util.DeviceUtils.encryptPhoneNumber
import app.ui.util.DeviceUtils.removeKeyboardListener

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Set in onCreateView once all required views are found.
     */
    var binding: PlVerifyInputBinding? = null
    /**
     * Kept so onDestroyView can remove the same watcher instance that was added.
     */
    var textWatcher: InputTextWatcher? = null
    /**
     * Created only by showLoading, and only when the helper has no loading callback; hideLoading
     * dismisses it and sets it back to null.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Both retry resource IDs are filled from the style in onViewCreated; each falls back to a
     * built-in string when the attribute or style is missing.
     */
    var retryTextResId: Int? = null
    var retryEndTextResId: Int? = null
    /**
     * Overwritten from pn_verify_retry_time; the countdown is started with this value minus one,
     * for example 120 gives 119.
     */
    var retryCountdownSeconds: Int = 120
    val phone: String by lazy(
        PhoneArgGetter(
            this
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onVerifyPageShown()

        // A failing obtainStyledAttributes is swallowed and leaves this null, so every
        // `typedArray?.` below is skipped and the layout's own look stays. It is recycled at the
        // end of onViewCreated.
        var typedArray: TypedArray? = null
        try {
            typedArray =
                requireContext().obtainStyledAttributes(PhoneLoginHelper.mVerifyStyleRes, R.styleable.VerifyPage)
        } catch (e: Exception) {
        }

        binding?.apply {
            val backIcon = typedArray?.getDrawable(R.styleable.VerifyPage_pn_back_icon)
            this.backIcon.apply { backIcon?.let { setImageDrawable(it) } }

            val title = typedArray?.getString(R.styleable.VerifyPage_pn_title_name)
            // True when the title is null or blank; in that case the layout's title text is kept.
            val titleIsBlank = title?.isNotBlank() != true
            this.titleView.apply { if (!titleIsBlank) text = title }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_color)?.let {
                this.titleView.apply { setTextColor(it) }
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)?.let {
                this.infoView.apply { setTextColor(it) }
            }

            val inputTextHint = typedArray?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)
            val inputTextHintIsBlank = inputTextHint?.isNotBlank() != true
            this.inputEdit.apply { if (!inputTextHintIsBlank) hint = inputTextHint }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)?.let {
                this.inputEdit.apply { setHintTextColor(it) }
            }

            // The 14dp default is converted to pixels and applied as COMPLEX_UNIT_PX, so it is not
            // scaled a second time.
            typedArray?.getDimension(R.styleable.VerifyPage_pn_input_text_size, DeviceUtils.dpToPx(14f).toFloat())
                ?.let { this.inputEdit.apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) } }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)?.let {
                this.inputEdit.apply { setTextColor(it) }
            }

            typedArray?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)?.let {
                this.inputArea.apply { background = it }
            }

            // getResourceId's default covers a missing attribute, and the elvis covers a null
            // typedArray.
            retryTextResId = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text,
                R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset

            retryEndTextResId = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text,
                R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text

            // The retry view first shows the end text.
            this.retryView.text = getString(retryEndTextResId ?: R.string.str_pl_et_phone_code_text)

            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_verify_retry_text_size,
                DeviceUtils.dpToPx(14f).toFloat()
            )?.let { this.retryView.apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) } }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)?.let {
                this.retryView.apply { setTextColor(it) }
            }

            // A missing attribute or a missing style both give 120.
            retryCountdownSeconds = typedArray?.getInt(
                R.styleable.VerifyPage_pn_verify_retry_time, 120
            ) ?: 120

            val submitBtn = typedArray?.getString(R.styleable.VerifyPage_pn_button_text)
            val submitBtnIsBlank = submitBtn?.isNotBlank() != true
            this.submitButton.apply { if (!submitBtnIsBlank) text = submitBtn }

            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_button_text_size,
                DeviceUtils.dpToPx(16f).toFloat()
            )?.let { this.submitButton.apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) } }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)?.let {
                this.submitButton.apply { setTextColor(it) }
            }

            typedArray?.getDrawable(R.styleable.VerifyPage_pn_button_bg)?.let {
                this.submitButton.apply { background = it }
            }

            // Starts the resend countdown when the page is shown, with the same arguments that
            // startVerifyCountDown uses.
            binding?.retryView?.let {
                countDown(
                    time = retryCountdownSeconds - 1,
                    start = CountdownTextUpdater(it, this@PlVerifyInputFrag),
                    end = ResendCodeUpdater(it, this@PlVerifyInputFrag),
                    next = VerifyCountdownUpdater(it, this@PlVerifyInputFrag)
                )
            }

            textWatcher = InputTextWatcher(this)
            inputEdit.addTextChangedListener(textWatcher)

            // The phone filter is appended after the filters the EditText already has, so those
            // are kept.
            val currentFilters = inputEdit.filters
            val newFilters = currentFilters.toMutableList()
            newFilters.add(PhoneInputFilter())
            inputEdit.filters = newFilters.toTypedArray()

            // Masks the middle four digits of an 11-digit run, for example 13812345678 becomes
            // 138****5678; a string without 11 consecutive digits is left unchanged.
            val phoneNumber = phone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            val desc = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_title_info_text,
                R.string.str_pl_code_verify_phone_text
            )
            // desc is null only when typedArray is null, and then the info text stays as laid out;
            // otherwise it is formatted with "86 " and the masked number.
            desc.let { this.infoView.apply { desc?.let { text = getString(it, "86 $phoneNumber") } } }

            this.backIcon.apply {
                setOnClickListener { onBackClick() }
            }

            this.submitButton.apply {
                setOnClickListener { onSubmitClick(it) }
            }

            this.retryView.apply {
                setOnClickListener { onResendClick(it) }
            }
        }

        setupWindow()

        typedArray?.recycle()
    }

    fun setupWindow() {
        removeKeyboardListener(requireActivity().window)
        val activity: Activity? = requireActivity()
        if (activity != null) {
            // Lifts the form so the submit button stays above the keyboard
            addKeyboardListener(activity.window) { keyboardHeight ->
                binding?.let {
                    LogUtil.d("PhoneLoginHelper", "height:$keyboardHeight")
                    // Frame height, for example 2000 px; with an 800 px keyboard, kHeight is 1200.
                    val rootHeight = it.frame.height  // 根视图高度
                    val location = IntArray(2)
                    it.submitButton.getLocationInWindow(location)
                    val btnHeight = it.submitButton.height
                    LogUtil.d("PhoneLoginHelper", "rootHeight:$rootHeight -- btnHeight:$btnHeight")
                    LogUtil.d("PhoneLoginHelper", "top:${location[1]}")
                    val view: View = it.verifyParent
                    if (keyboardHeight > 0) {
                        val kHeight = rootHeight - keyboardHeight
                        // The window position includes the form's current lift, which is taken off.
                        val btnDistance = btnHeight + location[1] - view.translationY.toInt()
                        LogUtil.d("PhoneLoginHelper", "kHeight:$kHeight -- btnDistance:$btnDistance")
                        // If the button already fits above the keyboard, the current lift is left
                        // as it is.
                        if (btnDistance <= kHeight) return@let
                        view.translationY = -(btnDistance - kHeight).toFloat()
                    } else {
                        // When the keyboard is closed, the form is dropped back to its resting
                        // place.
                        view.translationY = 0f
                    }
                }
            }
        }
    }

    internal fun onBackClick() {
        try {
            // Failures such as a missing NavController are swallowed, so a back tap does nothing
            // in that case.
            findNavController().popBackStack()
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        // Both loading paths are dismissed, because showLoading uses one or the other.
        PhoneLoginHelper.mLoadDialogCallback?.dismissLoading()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showLoading() {
        try {
            val act = requireActivity()
            // The helper's callback takes precedence; when it is set, no local dialog is created.
            PhoneLoginHelper.mLoadDialogCallback?.let {
                it.showLoading(act)
                return
            }
            // The same dialog is reused across calls until hideLoading clears it.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {
        }
    }

    fun startVerifyCountDown() {
        binding?.retryView?.let {
            countDown(
                time = retryCountdownSeconds - 1,
                start = CountdownTextUpdater(it, this),
                end = ResendCodeUpdater(it, this),
                next = VerifyCountdownUpdater(it, this)
            )
        }
    }

    /**
     * Both callers pass retryCountdownSeconds - 1; the default of 5 applies only if time is
     * omitted.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        // Launched in the view's lifecycleScope, so it ends with the view it counts on; with no
        // view nothing starts.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { runCountdown(time, start, end, next) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the root itself is returned as the fragment's view.
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // Binds each required child view; the first missing one is reported by its resource name
        var id = R.id.btnGetSubmit
        val submitButton = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (submitButton != null) {
            id = R.id.etInputVerify
            val inputEdit = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (inputEdit != null) {
                id = R.id.ivClose
                val backIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (backIcon != null) {
                    id = R.id.llInputArea
                    val inputArea = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (inputArea != null) {
                        id = R.id.llVerifyParent
                        val verifyParent = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (verifyParent != null) {
                            // A root that is not a PlHideBordView throws ClassCastException rather
                            // than the missing-view message.
                            val frame = view as PlHideBordView
                            id = R.id.tvPhoneInfo
                            val infoView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (infoView != null) {
                                id = R.id.tvResetGetVerify
                                val retryView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (retryView != null) {
                                    id = R.id.tvTitle
                                    val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (titleView != null) {
                                        id = R.id.viewHolder
                                        // viewHolder is only checked for presence and is not
                                        // stored in the binding.
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            // The root is passed twice, as the binding's root and
                                            // as its frame, which setupWindow measures.
                                            binding = PlVerifyInputBinding(
                                                frame, submitButton, inputEdit, backIcon, inputArea,
                                                verifyParent, frame, infoView, retryView, titleView
                                            )
                                            return frame
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first view that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Removes the watcher instance added in onViewCreated before the view goes away.
        binding?.inputEdit?.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_PHONE = "extra_phone"

        internal fun PlVerifyInputFrag.onSubmitClick(view: View) {
            // A missing binding or text becomes an empty string, which counts as a missing code.
            val code = binding?.inputEdit?.text?.toString().orEmpty()
            val encryptedPhone = encryptPhoneNumber(phone)
            // A null or blank encrypted phone stops the submit, just like an empty code.
            val phoneMissing = encryptedPhone == null || encryptedPhone.isBlank()
            val codeMissing = code.isBlank()
            // Returns without any message to the user.
            if (codeMissing || phoneMissing) return
            // The network state is only logged here: API 24 and later read netState, older
            // versions call queryNetState.
            val stateHolder = AppStateHolder.state.value
            LogUtil.d(
                "PhoneLoginHelper",
                "netState:${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stateHolder.netState else stateHolder.queryNetState()}"
            )
            // This is the fragment's lifecycleScope, not the view's, unlike countDown.
            lifecycleScope.launch { VerifyCodeSubmitCoroutine(this@onSubmitClick, encryptedPhone.orEmpty(), code).run() }
        }

        internal fun PlVerifyInputFrag.onResendClick(view: View) {
            LogUtil.d("PhoneLoginHelper", "phone:$phone")
            // Unlike submit, resend does not check the result; a null encrypted phone is sent as
            // an empty string through orEmpty.
            val encryptedPhone = encryptPhoneNumber(phone)
            LogUtil.d("PhoneLoginHelper", "entry:\n$encryptedPhone\n")
            val stateHolder = AppStateHolder.state.value
            LogUtil.d(
                "PhoneLoginHelper",
                "netState:${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stateHolder.netState else stateHolder.queryNetState()}"
            )
            lifecycleScope.launch { VerifyCodeRequest(this@onResendClick, encryptedPhone.orEmpty()).requestVerifyCode() }
        }
    }
}
