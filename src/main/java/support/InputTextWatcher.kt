/*
 * Only the after-change hook does any work; TextWatcher requires the other two callbacks, and here
 * they are left empty.
 */
package support

import android.text.Editable
import android.text.TextWatcher
import jy.login.PlVerifyInputBinding

/**
 * The submit button of the verify page is enabled only while a code is entered.
 */
class InputTextWatcher(private val binding: PlVerifyInputBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Blank counts as empty, so a code of three spaces keeps the button disabled, as does a
        // null Editable.
        binding.submitButton.isEnabled = !s.isNullOrBlank()
    }
}
