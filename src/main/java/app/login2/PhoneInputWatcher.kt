/*
 * Watches the phone number field of PlPhoneInputFrag. It shows the clear icon whenever the text is
 * not blank. It enables btnGetPhone only when the whole text matches the mobile number pattern.
 * Once exactly 11 characters are typed and the pattern still fails, it shows an error toast. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.login2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import java.util.regex.Pattern
import jy.login.PlFragInputPhoneLayoutBinding

class PhoneInputWatcher(
    val binding: PlFragInputPhoneLayoutBinding,
    val phoneFrag: PlPhoneInputFrag
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(value: Editable?) {
        val text = value?.toString()

        when {
            // Null, empty or whitespace-only input hides the clear icon and disables btnGetPhone.
            text.isNullOrBlank() -> {
                binding.ivClearInput.visibility = View.GONE
                binding.btnGetPhone.isEnabled = false
            }
            else -> {
                binding.ivClearInput.visibility = View.VISIBLE

                // The pattern requires exactly 11 digits: an allowed three-digit prefix followed
                // by eight digits. So 13812345678 passes, while 12012345678 or any 10-digit string
                // fails.
                val isValid =
                    text.isNotEmpty() &&
                            Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", text)

                binding.btnGetPhone.isEnabled = isValid

                // The toast waits until 11 characters are typed, so partial input never triggers
                // it. It fires again on each later edit that leaves an invalid 11-character text.
                if (text.length == 11) {
                    val invalid =
                        text.isEmpty() ||
                                !Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", text)

                    if (invalid) {
                        Toast.makeText(
                            phoneFrag.requireContext(),
                            R.string.str_pl_phone_err,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
