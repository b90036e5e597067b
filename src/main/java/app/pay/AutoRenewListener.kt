/*
 * A function of (canFinish, finishedSuccessfully) set as AliPayActivity.onFinishCallback. It
 * unregisters itself only while it is still the current callback, so a newer listener is kept.
 * onPaid is skipped once the activity is destroyed, and canFinish is not used.
 */
package app.pay

import android.app.Activity
import com.ixrivia.pay.ui.AliPayActivity

/**
 * Finish callback of the purchase screen opened from the guide: it answers that one screen only,
 * and runs onPaid once the purchase (or renewal signing) went through.
 */
class AutoRenewListener(
    private val activity: Activity,
    private val onPaid: (() -> Unit)?
) : (Boolean, Boolean) -> Unit {
    override fun invoke(canFinish: Boolean, finishedSuccessfully: Boolean) {
        if (AliPayActivity.onFinishCallback === this) AliPayActivity.onFinishCallback = null
        if (finishedSuccessfully && !activity.isDestroyed) onPaid?.invoke()
    }
}
