/*
 * Supplies Build.VERSION.RELEASE, the user-visible Android version string.
 */
package app.login2

import android.os.Build

object SystemVersionProvider : () -> String {

    override fun invoke(): String {
        return Build.VERSION.RELEASE
    }
}
