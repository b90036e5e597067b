package jy.login

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.callaren.phonelogin.widget.PlHideBordView

/**
 * Views of the verify code page (pl_frag_input_verify_layout), bound by PlVerifyInputFrag.
 */
class PlVerifyInputBinding(
    private val rootView: PlHideBordView,
    val submitButton: AppCompatTextView,
    val inputEdit: AppCompatEditText,
    val backIcon: AppCompatImageView,
    val inputArea: LinearLayout,
    val verifyParent: LinearLayout,
    val frame: PlHideBordView,
    val infoView: AppCompatTextView,
    val retryView: AppCompatTextView,
    val titleView: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): PlHideBordView = rootView
}
