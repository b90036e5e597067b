/*
 * A no-argument String supplier that passes the version name through unchanged and keeps no copy
 * of it.
 */
package app.login2

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Reads the app's version name from the shared login params.
 */
object AppVersionNameProvider : () -> String {
    override fun invoke(): String = PhoneLoginHelper.params.versionName
}
