/*
 * Serves as the payment platform of type 0 and hands each payment to WechatPaySuspend in a scope
 * obtained from the request's activity.
 */
package app.pay.core

import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.launch
import app.pay.platform.PayCallback
import app.pay.platform.PayPlatform
import app.pay.platform.PayRequest

internal object WeChatPayHandler : PayPlatform {

    /**
     * Shared state kept on the object for other code to set and read; nothing in this object
     * assigns these three fields.
     */
    internal var wxApi: IWXAPI? = null
    internal var loginCallback: WxLoginCallback? = null
    internal var callback: PayCallback? = null

    override fun getType(): Int {
        return 0
    }

    override fun startPay(request: PayRequest, callback: PayCallback) {
        val scope = AccountRepository.scope(request.activity)
        scope.launch {
            WechatPaySuspend(request, callback).execute()
        }
    }
}
