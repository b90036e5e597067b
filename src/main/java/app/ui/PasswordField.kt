/*
 * Pairs an EditText with a toggle view and keeps the toggle's selected state in step with whether
 * the input is masked. The constructor installs the click handler and calls refresh once, so the
 * toggle matches the input's starting transformation.
 */
package app.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import app.report2.ViewClickDispatcher

/**
 * A password input with a show/hide toggle. A tap on the toggle goes through
 * ViewClickDispatcher(1), which swaps the transformation method and calls refresh().
 */
class PasswordField(@JvmField val passwordInput: EditText, private val toggle: View) {

    init {
        toggle.setOnClickListener(ViewClickDispatcher(1, this))
        refresh()
    }

    /** The toggle shows as selected while the password is visible. */
    fun refresh() {
        // Any transformation that is not a PasswordTransformationMethod, null included, counts as
        // visible.
        toggle.isSelected = passwordInput.transformationMethod !is PasswordTransformationMethod
    }
}
