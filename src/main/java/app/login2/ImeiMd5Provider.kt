/*
 * Supplies DeviceUtils.md5 of DeviceInfo.imei's current value as a string.
 */
package app.login2

import app.ui.util.DeviceUtils

object ImeiMd5Provider : () -> String {
    override fun invoke(): String {
       return DeviceUtils.md5(DeviceInfo.imei.value!!)
    }
}
