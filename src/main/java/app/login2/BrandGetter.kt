/*
 * Supplies the device brand from Build.BRAND on every invocation.
 */
package app.login2

import android.os.Build

object BrandGetter : () -> String {
    override fun invoke(): String = Build.BRAND
}
