/*
 * Suspend block, run in a coroutine scope, that waits three seconds and then finishes the given
 * AliPayActivity.
 */
package app.pay.alipay

import com.ixrivia.pay.ui.AliPayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FinishAfterDelay(private val activity: AliPayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        activity.finish()
    }

}
