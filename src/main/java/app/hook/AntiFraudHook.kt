/*
 * Sends one device_report event with the device id, the channel and the package name; a null id is
 * sent as an empty string.
 */
package app.hook

import android.content.Context
import app.report3.ReportManager

/**
 * Device report for anti-fraud checks: sends the device id and the install channel once, through
 * the report channels.
 */
object AntiFraudHook {
    fun report(context: Context, deviceId: String?, channel: String) {
        ReportManager.dispatchEvent(
            "device_report",
            mapOf("device_id" to (deviceId ?: ""), "channel" to channel, "pkg" to context.packageName),
            3
        )
    }
}
