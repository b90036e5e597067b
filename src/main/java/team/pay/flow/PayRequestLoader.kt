package team.pay.flow

import app.pay.PaymentChannel
import app.pay.VipPayHelper
import t8.a0_2

class PayRequestLoader(private val request: PaymentChannel) : suspend (a0_2) -> Any? {
    override suspend fun invoke(event: a0_2): Any? {
        // The event is ignored; filtering depends only on the channel given at construction.
        return VipPayHelper.filterSubscriptions(request)
    }
}
