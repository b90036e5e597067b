/*
 * Reads the current PhoneLoginHelper.isLogPrint flag on every invocation.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintGetter : () -> Boolean {
    override fun invoke(): Boolean = PhoneLoginHelper.isLogPrint
}
