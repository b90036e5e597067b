/*
 * Sends a refund request for one subscription record and then tells the user how it went. refund()
 * builds a fixed JSON body from the record's payOrderId and channel and posts it with the shared
 * Request client. It suspends until the BaseResponseCallback given the continuation resumes it
 * with a nullable RefundResult. After that it closes the pay dialog on the activity and shows a
 * message dialog with an OK button.
 */
package com.tools.pay.ui

import app.main.callbacks.ToolbarClickDispatcher
import com.tools.pay.BaseResponseCallback
import com.tools.pay.R
import com.tools.pay.net.Request
import app.pay.core.InviteDialogBase
import app.pay.core.PayManager
import app.pay.core.PayUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import team.pay.model.SubscribeRecord
import app.pay.core.RefundResult

class RefundCoroutine(
    private val order: SubscribeRecord,
    private val activity: SubRecordActivity
) {

    suspend fun refund() {
        PayManager.appContext
        // A missing payOrderId is still sent, as an empty string, rather than leaving the key out.
        val payOrderId = order.payOrderId ?: ""
        val channel = order.channel
        val requestJson = mapOf(
            "payOrderId" to payOrderId,
            "channel" to channel,
            "reason" to "用户主动退款",
            "refundOptions" to 3,
            "unsign" to true,
            "thirdAppId" to "",
            "complainEventId" to "",
            "feedbackCode" to "",
            "feedbackContent" to "",
            "source" to ""
        )
        val url = "${Request.baseUrl}/api/v1/refund/refundAndFeedback"
        // The body and call are built inside the suspend block, so nothing is enqueued until the
        // coroutine actually suspends here.
        val resp = suspendCancellableCoroutine<RefundResult?> { c ->
            val requestBody = PayUtils.toJsonBody(requestJson)
            val request = okhttp3.Request.Builder().url(url).post(requestBody).build()
            Request.client.newCall(request).enqueue(BaseResponseCallback(c))
        }
        PayManager.appContext
        PayManager.dismissPayDialog(activity)
        val inviteDialogBase = InviteDialogBase(activity)
        // A null response, null data, or isSuccess that is false or null all take the failure
        // branch, which appends the server message when one is present.
        InviteDialogBase.setMessage(
            inviteDialogBase,
            if (resp?.data?.isSuccess == true)
                activity.getString(R.string.pay_sdk_refund_success) else activity.getString(R.string.pay_sdk_refund_fail) + (resp?.data?.message
                ?: "")
        )
        inviteDialogBase.setPositiveButton(
            activity.getString(R.string.ok),
            ToolbarClickDispatcher(activity, 4)
        )
        inviteDialogBase.show()
    }

}
