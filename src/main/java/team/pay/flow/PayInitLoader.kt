package team.pay.flow

import app.pay.VipPayHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is unused; the result always comes from VipPayHelper.fetchSkuConfig.
 */
class PayInitLoader : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return VipPayHelper.fetchSkuConfig()
    }
}
