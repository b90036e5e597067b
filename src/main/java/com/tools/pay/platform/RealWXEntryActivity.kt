/*
 * Receives WeChat SDK callbacks for login and payment and forwards them to the callbacks stored in
 * WeChatPayHandler. Each intent, whether it arrives on create or as a new intent, goes to the
 * shared wxApi, which calls onReq or onResp. onResp finishes the activity and then routes by type:
 * 1 is a login authorization and 5 a payment result. Login and payment each use their own stored
 * callback.
 */
package com.tools.pay.platform

import android.os.Bundle
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.pay.platform.PayCallback
import app.pay.core.EventTracker
import app.pay.core.PayManager
import app.pay.core.CodeResultCallback
import app.pay.core.reportCodeTask
import app.pay.core.WeChatPayHandler
import app.pay.core.WxLoginCallback
import app.pay.core.WxLoginListener

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentIntent = intent
        // wxApi is read from shared state each time, so it must be set in WeChatPayHandler before
        // WeChat calls back, or the intent is not handled.
        val wxApi = WeChatPayHandler.wxApi
        if (wxApi != null) {
            // Dispatches any WeChat request or response in the intent to onReq/onResp.
            wxApi.handleIntent(currentIntent, this)
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() returning the latest intent after a relaunch.
        setIntent(intent)
        if (intent != null) {
            val wxApi = WeChatPayHandler.wxApi
            if (wxApi != null) {
                wxApi.handleIntent(intent, this)
            }
        }
    }

    public override fun onReq(baseReq: BaseReq?) {
        // Requests from WeChat are only logged; nothing is forwarded.
        Log.e("PaySdk", StringBuilder("WXEntryActivity onReq ").append(baseReq?.type).toString())
    }

    public override fun onResp(baseResp: BaseResp?) {
        Log.e("PaySdk", StringBuilder("WXEntryActivity onResp ").append(baseResp?.type).toString())
        // This activity only relays the result; finish() does not return early, so the rest still
        // runs.
        finish()
        if (baseResp != null) {
            when (baseResp.type) {
                // login authorization result
                1 -> {
                    // A type-1 response that is not a SendAuth.Resp is dropped without notifying
                    // or clearing the login callback.
                    if (baseResp is SendAuth.Resp) {
                        val errCode: Int = baseResp.errCode
                        // -2 is user cancel, 0 success; any other code passes its raw value to
                        // onError.
                        if (errCode != -2) {
                            if (errCode != 0) {
                                val loginCallback: WxLoginListener? = WeChatPayHandler.loginCallback
                                if (loginCallback != null) {
                                    loginCallback.onError(
                                        errCode,
                                        PayManager.getAppContext().getString(R.string.pay_sdk_login_fail)
                                    )
                                }
                                // Cleared after an error so a later response cannot notify it
                                // again.
                                WeChatPayHandler.loginCallback = null
                            } else {
                                // On success the authorization code goes to whichever kind of
                                // callback is stored; a callback of neither kind, or none at all,
                                // means nothing is notified.
                                val code: String = baseResp.code
                                val loginCallback = WeChatPayHandler.loginCallback
                                // A CodeResultCallback is left stored here; only a WxLoginCallback
                                // is cleared after onSuccess.
                                if (loginCallback is CodeResultCallback) {
                                    // The scope is created for this call and not kept, so
                                    // reportCodeTask keeps running after the activity finishes.
                                    MainScope().launch { reportCodeTask(code) }
                                } else if (loginCallback is WxLoginCallback) {
                                    loginCallback.onSuccess(code)
                                    WeChatPayHandler.loginCallback = null
                                }
                            }
                        } else {
                            // Cancel reports -2 with the cancel text to any stored callback,
                            // whatever its kind, then clears it.
                            val loginCallback: WxLoginListener? = WeChatPayHandler.loginCallback
                            if (loginCallback != null) {
                                loginCallback.onError(
                                    -2,
                                    PayManager.getAppContext().getString(R.string.pay_sdk_login_cancel)
                                )
                            }
                            WeChatPayHandler.loginCallback = null
                        }
                    }
                }

                // payment result
                5 -> {
                    // Payment codes follow the same split as login: -2 is cancel, 0 is success,
                    // and anything else is failure.
                    val errCode3: Int = baseResp.errCode
                    if (errCode3 != -2) {
                        if (errCode3 != 0) {
                            // The raw SDK code goes into the event name, e.g. errCode -1 gives
                            // "pay_wx_fail_-1".
                            EventTracker.onEvent("pay_wx_fail_" + baseResp.errCode, null)
                            val callback = WeChatPayHandler.callback
                            if (callback != null) {
                                // Every non-zero, non-cancel SDK code is reported as -1; cancel is
                                // reported as -2.
                                PayCallback.notifyFailure(callback, -1)
                            }
                        } else {
                            // The event is tracked even when no payment callback is stored.
                            EventTracker.onEvent("pay_wx_suc", null)
                            val callback2 = WeChatPayHandler.callback
                            if (callback2 != null) {
                                callback2.onSuccess()
                            }
                        }
                    } else {
                        EventTracker.onEvent("pay_wx_cancel", null)
                        val callback3 = WeChatPayHandler.callback
                        if (callback3 != null) {
                            PayCallback.notifyFailure(callback3, -2)
                        }
                    }
                    // Cleared on success, failure and cancel alike, so a repeated payment response
                    // never reaches the same callback twice.
                    WeChatPayHandler.callback = null
                }

                else -> {}
            }
        }
    }
}
