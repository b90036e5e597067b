package jy.login

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * Views of the phone input page (pl_frag_input_phone_layout), bound by PlPhoneInputFrag.
 */
class PlFragInputPhoneLayoutBinding(
    private val rootView: PlHideBordView,
    val agreeInfo: AppCompatTextView,
    val btnGetPhone: AppCompatTextView,
    val close: AppCompatImageView,
    val etInputPhone: AppCompatEditText,
    val flAli: FrameLayout,
    val ivClearInput: AppCompatImageView,
    val ivGoAliLogin: AppCompatImageView,
    val llGoAliLogin: LinearLayout,
    val llInputArea: LinearLayout,
    val llPhoneParent: LinearLayout,
    val multipleIvAgree: AppCompatImageView,
    val rootLayout: PlHideBordView,
    val tvGoAliLogin: AppCompatTextView,
    val tvPhoneInfo: AppCompatTextView,
    val tvPrefix: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): PlHideBordView = rootView
}
