/*
 * Handles confirm clicks by a fixed kind code that is given at construction.
 */
package app.action

import android.view.View
import app.login2.PrivacyAgreementDialog

/**
 * Confirm buttons by kind; 7: the login agreement dialog closes and runs what it was opened for.
 */
internal class ConfirmClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Any other kind falls through the when, and the click does nothing. For kind 7, a
            // target of another type fails the cast with ClassCastException.
            7 -> with(target as PrivacyAgreementDialog) {
                dismiss()
                callback()
            }
        }
    }
}
