package team.pay.flow

import app.pay.PaymentChannel
import app.pay.VipPayHelper
import kotlinx.coroutines.CoroutineScope

class PayRequestLoader(private val request: PaymentChannel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(event: CoroutineScope): Any? {
        // The event is ignored; filtering depends only on the channel given at construction.
        return VipPayHelper.filterSubscriptions(request)
    }
}
