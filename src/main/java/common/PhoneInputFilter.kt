package common

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into a number field (phone number, verify code); the length limit is the
 * field's own.
 */
class PhoneInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = StringBuilder()
        for (i in start until end) {
            if (source[i].isDigit()) digits.append(source[i])
        }
        // null keeps the input as typed
        return if (digits.length == end - start) null else digits
    }
}
