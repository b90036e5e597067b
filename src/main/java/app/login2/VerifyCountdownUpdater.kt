/*
 * On each tick, sets the countdown label to the remaining count formatted into the fragment's
 * retry text resource, or into the default reset string when none is set.
 */
package app.login2

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

class VerifyCountdownUpdater(
    private val countView: AppCompatTextView,
    private val fragment: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(remaining: Int) {
        val retryTextId = fragment.retryTextResId ?: R.string.str_pl_count_time_reset
        countView.text = fragment.getString(retryTextId, remaining.toString())
    }
}
