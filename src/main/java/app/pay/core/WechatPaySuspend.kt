/*
 * Creates a payment order, lazily creates and registers one shared WeChat API object, and checks
 * that WeChat is installed. It then stores the callback in WeChatPayHandler and sends a PayReq
 * built from the order fields, so the response arrives later through that handler.
 */
package app.pay.core

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import app.pay.platform.PayCallback
import app.pay.platform.PayRequest

class WechatPaySuspend(
    private val payClient: PayRequest,
    private val callback: PayCallback
) {

    suspend fun execute() {
        val type = payClient.getPlatform().getType()
        val result = Request.createPayment(payClient.sku.id, type, payClient.getParams())

        // A missing order or an empty appId is reported as -3.
        if (result == null || result.appId.isNullOrEmpty()) {
            PayCallback.notify(callback, -3)
            return
        }

        // The API object is created only once, so later orders reuse the first order's appId
        // registration.
        if (WeChatPayHandler.wxApi == null) {
            val appId = result.appId
            WeChatPayHandler.wxApi =
                WXAPIFactory.createWXAPI(PayManager.getAppContext(), appId, false).apply { registerApp(appId) }
        }
        val wxApi = WeChatPayHandler.wxApi
        if (wxApi == null || !wxApi.isWXAppInstalled) {
            PayCallback.notify(callback, -10)
            return
        }

        // The callback is stored before sendReq so the later response handler can reach it.
        WeChatPayHandler.callback = callback

        val req = PayReq()
        req.appId = result.appId
        req.partnerId = result.partnerId
        req.prepayId = result.prepayId
        req.packageValue = result.packageValue
        req.nonceStr = result.nonceStr
        req.timeStamp = result.timeStamp
        req.sign = result.sign

        WeChatPayHandler.wxApi?.sendReq(req)
    }
}
