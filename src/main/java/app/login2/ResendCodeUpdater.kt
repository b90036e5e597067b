/*
 * Callback that re-enables textView and sets its label to the fragment's retryEndTextResId string,
 * or to str_pl_et_phone_code_text when that is null.
 */
package app.login2

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class ResendCodeUpdater(
    val textView: AppCompatTextView,
    val verifyFrag: PlVerifyInputFrag
) : () -> Unit {

    override fun invoke() {
        textView.setEnabled(true)
        textView.text =
            verifyFrag.getString(verifyFrag.retryEndTextResId ?: R.string.str_pl_et_phone_code_text)
    }
}
