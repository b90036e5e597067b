package team.pay.flow

import app.pay.PaymentChannel
import app.pay.VipPayHelper
import kotlinx.coroutines.CoroutineScope

class PayRequestLoader(private val channel: PaymentChannel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope is ignored; filtering depends only on the channel given at construction.
        return VipPayHelper.filterSubscriptions(channel)
    }
}
