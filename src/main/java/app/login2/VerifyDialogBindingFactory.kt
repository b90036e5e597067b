/*
 * Builds a LoginBinding for the verify-login dialog by inflating its layout with the dialog's
 * inflater and no parent, then finding the four required text views by ID. A missing view throws
 * NullPointerException naming the resource. The root must be a FrameLayout for the final cast to
 * succeed.
 */
package app.login2

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.R
import jy.login.LoginBinding

internal class VerifyDialogBindingFactory(private val dialog: PrivacyAgreementDialog) : () -> LoginBinding {
    override fun invoke(): LoginBinding {
        val root = dialog.layoutInflater.inflate(R.layout.pl_dialog_verify_login_layout, null, false)
        val agree = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.agree)
            ?: missing(root, R.id.agree)
        val cancel = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.cancel)
            ?: missing(root, R.id.cancel)
        val info = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvInfo)
            ?: missing(root, R.id.tvInfo)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitle)
            ?: missing(root, R.id.tvTitle)
        return LoginBinding(root as FrameLayout, agree, cancel, info, title)
    }

    /**
     * Declared as Nothing so that each elvis branch type-checks as a non-null view.
     */
    private fun missing(root: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
