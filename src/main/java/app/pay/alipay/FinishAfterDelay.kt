package app.pay.alipay

import com.ixrivia.pay.ui.AliPayActivity
import t8.a0_2
import t8.j0_2

class FinishAfterDelay(private val activity: AliPayActivity) : suspend (a0_2) -> Unit {
    override suspend fun invoke(scope: a0_2) {
        // finish runs only after the 3000L call completes.
        j0_2.a(3000L)
        activity.finish()
    }

}
