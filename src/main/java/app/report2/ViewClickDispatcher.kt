/*
 * Routes a click to one of several actions picked by the integer kind, casting the stored target
 * to the type that action expects. The kind and the target must agree: a mismatched pair fails
 * with ClassCastException at the cast rather than doing nothing. Kinds 0 and 3 close their
 * activity, 1 toggles password masking, 2 forwards to a view's listener, and any other value opens
 * a confirmation dialog.
 */
package app.report2

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.main.callbacks.ClickDispatcher
import app.pay.core.InviteDialogBase
import app.ui.PasswordField
import com.`fun`.report.sdk.AppUpgradeActivity
import com.evrelia.camera.main.ui.RecordOptionView
import com.evrelia.camera.team.mine.MyTeamActivity
import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity

/**
 * 统一处理多个简单的 View.OnClickListener 回调的调度器。
 */
class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as AppUpgradeActivity).finish()
            }
            1 -> {
                val passwordField = target as PasswordField
                val et = passwordField.passwordInput
                if (et != null) {
                    // The cursor position is read before the transformation changes so that it can
                    // be put back afterward.
                    val selectionEnd = et.selectionEnd
                    val tt = passwordField.passwordInput
                    // A null or non-password transformation switches the field to masked input,
                    // and only an existing PasswordTransformationMethod switches it to plain text.
                    if (tt != null && tt.transformationMethod is PasswordTransformationMethod) {
                        passwordField.passwordInput.transformationMethod = null
                    } else {
                        passwordField.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and that value is not
                    // passed to setSelection.
                    if (selectionEnd >= 0) {
                        passwordField.passwordInput.setSelection(selectionEnd)
                    }
                    // Runs after both the transformation change and the cursor restore, so the
                    // refresh sees the final state.
                    passwordField.refresh()
                }
            }
            2 -> {
                val view = target as RecordOptionView
                val listener = view.onRecordOptionListener
                // When no listener is set, the click does nothing.
                listener?.onWatermarkClick()
            }
            3 -> {
                (target as MyTeamActivity).finish()
            }
            else -> {
                // This branch handles every kind other than 0 to 3, negative values included.
                val activity = target as SubInfoActivity
                val base = InviteDialogBase(activity)
                base.setDescription(activity.getString(R.string.pay_sdk_cancel_sub_desc))
                val ok = activity.getString(R.string.ok)
                // What the positive button does is decided by ClickDispatcher with code 3.
                base.setPositiveButton(ok, ClickDispatcher(activity, 3))
                base.show()
            }
        }
    }
}
