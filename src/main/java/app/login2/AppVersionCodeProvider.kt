/*
 * Turns the numeric version code into text so it can serve as a String-returning supplier.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Reads the version code from the shared login params on every call.
 */
object AppVersionCodeProvider : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.versionCode.toString()
}
