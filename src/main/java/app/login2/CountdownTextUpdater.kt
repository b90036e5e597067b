/*
 * Turns a text view into a disabled countdown label whenever invoked, filling the fragment's retry
 * text (or a default string) with the fragment's countdown seconds.
 */
package app.login2

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

class CountdownTextUpdater(
    private val view: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (CoroutineScope) -> Unit {
    override fun invoke(event: CoroutineScope) {
        view.isEnabled = false
        // When the fragment supplies no retry text resource, str_pl_count_time_reset is used;
        // either way the seconds value fills the string's single format argument.
        view.text = frag.getString(
            frag.retryTextResId ?: R.string.str_pl_count_time_reset,
            frag.retryCountdownSeconds.toString()
        )
    }
}
