/*
 * Forwards an event to ReportManager as a one-entry map built from ReportData's subKey and value.
 */
package app.di

import app.report3.ReportData
import app.report3.ReportManager

internal object EventLogger : (String, String, String, Int) -> Unit {

    override fun invoke(
        key: String,
        params: String,
        value: String,
        type: Int
    ) {
        val reportData: ReportData = ReportData(params, value)
        // Maps the caller's type to the level the report manager expects
        val level: Int = when (type) {
            0 -> 2
            1 -> 1
            else -> 3
        }
        ReportManager.dispatchEvent(key, mapOf(reportData.subKey to reportData.value), level)
    }
}
