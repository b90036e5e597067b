/*
 * Gives static callers the context held by PayManager.appContext.
 */
package app.pay.core

import android.content.Context

/** 支付模块的应用上下文 */
object LazyHolder {
    @JvmStatic
    fun getContext(): Context = PayManager.appContext
}
