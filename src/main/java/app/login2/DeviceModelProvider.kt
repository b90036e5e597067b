/*
 * A String supplier of the model name, read anew on every call.
 */
package app.login2

import android.os.Build

/**
 * Returns the device model from android.os.Build.
 */
object DeviceModelProvider : () -> String {
    override fun invoke(): String = Build.MODEL
}
