package jy.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the login agreement dialog (pl_dialog_verify_login_layout).
 */
class LoginBinding(
    private val rootView: FrameLayout,
    val btnConfirm: AppCompatTextView,
    val btnCancel: AppCompatTextView,
    val tvAgreement: AppCompatTextView,
    val tvTitle: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
