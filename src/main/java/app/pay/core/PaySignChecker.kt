/*
 * Serves as the payment platform of type 1 and confirms a signing flow by polling the subscription
 * info. startPay hands the work to AlipaySignPageSuspend in a scope obtained from the request's
 * activity. pollSignStatus later reports the outcome to the shared callback and then clears it.
 */
package app.pay.core

import com.tools.pay.net.Request
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.pay.platform.PayCallback
import app.pay.platform.PayPlatform
import app.pay.platform.PayRequest
import util.ToastUtil

internal object PaySignChecker : PayPlatform {

    internal var callback: PayCallback? = null

    /**
     * Holds the lifecycle watcher registered for a pending check, so that ResumeActivityWatcher
     * can unregister it and reset this to null.
     */
    internal var lifecycleWatcher: ResumeActivityWatcher? = null

    override fun getType(): Int {
        return 1
    }

    override fun startPay(request: PayRequest, callback: PayCallback) {
        val scope = AccountRepository.scope(request.activity)
        scope.launch {
            AlipaySignPageSuspend(request, callback).execute()
        }
    }

    internal suspend fun pollSignStatus() {
        var signResult: Boolean
        ToastUtil.log("next resume happen, start check subscribe info")
        // check sign result, max retry count is 4
        val maxRetry = 4
        var retryCount = 0

        // Waits one second before each check and stops after four failed checks, so a failing poll
        // takes about four seconds and four requests.
        while (true) {
            delay(1000L)
            ToastUtil.log("loop check subscribe info, retry count $retryCount")
            val subscribeInfo = Request.getSubscribeInfo(1)
            if (subscribeInfo != null && subscribeInfo.renewalStatus == 1) {
                ToastUtil.log("loop check subscribe info, sign success")
                signResult = true
                break
            }
            retryCount += 1
            if (retryCount >= maxRetry) {
                signResult = false
                break
            }
        }

        ToastUtil.log("loop finish, signResult is $signResult")

        if (signResult) {
            // sign success
            EventTracker.onEvent("pay_sign_suc", null)
            callback?.let {
                it.onSuccess()
            }
        } else {
            // sign fail
            callback?.let { it.fail(-4) }
        }
        // Cleared whether or not a callback ran, so a later poll finds none to call.
        callback = null
    }
}
