/*
 * Runs an Alipay payment for a signed order string, reports the outcome as a tracking event, then
 * notifies the shared PaySignChecker callback. The blocking PayTask call and the event run on the
 * IO dispatcher. The callback runs afterwards on the main dispatcher, and both steps branch on the
 * resultStatus captured between them.
 */
package app.pay.core

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

internal suspend fun aliPay(activity: Activity, orderInfo: String) {
    // Stays empty if PayTask or the result handling throws, because the outer runCatching swallows
    // the error; the callback then gets fail(-1).
    var aliResultMap = ""

    withContext(Dispatchers.IO) {
        runCatching {
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderInfo, true)
            ToastUtil.log("aliPay result $result")

            aliResultMap = result["resultStatus"].orEmpty()

            var eventParams: Map<String, String>? = null
            // Any status other than "9000" or "6001" becomes a failure event. It is named from the
            // response code when one parses, else from the status: a status "4000" with no result
            // gives "pay_ali_fail_4000".
            val eventName = when (aliResultMap) {
                "9000" -> {
                    "pay_ali_suc"
                }

                "6001" -> {
                    "pay_ali_cancel"
                }

                else -> {
                    var resultCode = ""

                    runCatching {
                        val payResult = result["result"]
                        if (payResult != null) {
                            val jsonObject = GsonProvider.gson().fromJson(payResult, JsonObject::class.java)
                            val resp = jsonObject.getAsJsonObject("alipay_trade_app_pay_response")
                            // a missing field stops the parsing, a value that is no string counts as empty
                            val codeElement: JsonElement = resp["code"]
                            resultCode = try {
                                codeElement.asString
                            } catch (e: Exception) {
                                ""
                            }
                            // If msg is missing, the thrown error ends parsing here with
                            // resultCode already kept and eventParams left null.
                            val msgElement: JsonElement = resp["msg"]
                            val msg = try {
                                msgElement.asString
                            } catch (e: Exception) {
                                ""
                            }
                            eventParams = mapOf("msg" to msg)
                        }
                    }

                    "pay_ali_fail_${resultCode.ifEmpty { aliResultMap }}"
                }
            }
            EventTracker.onEvent(eventName, eventParams)
        }
    }

    withContext(Dispatchers.Main) {
        val callback = PaySignChecker.callback
        when (aliResultMap) {
            "9000" -> {
                callback?.let {
                    it.onSuccess()
                }
            }

            "6001" -> {
                callback?.let { it.fail(-2) }
            }

            else -> {
                callback?.let { it.fail(-1) }
            }
        }
        // Cleared after dispatch so one payment result reaches the stored callback at most once.
        PaySignChecker.callback = null
    }
}
