package team.pay.flow

import app.pay.VipPayHelper
import t8.a0_2

/**
 * The event argument is unused; the result always comes from VipPayHelper.fetchSkuConfig.
 */
class PayInitLoader : suspend (a0_2) -> Any? {
    override suspend fun invoke(event: a0_2): Any? {
        return VipPayHelper.fetchSkuConfig()
    }
}
