/*
 * Keeps the application context, or the given context when that is null, beside the app id;
 * instance is a static nullable slot.
 */
package app.report

import android.content.Context

/**
 * The report client's configuration: the application context and the app id it reports for. One
 * instance per process, built by FunReportLogger.getInstance.
 */
class ReportConfig(context: Context, val appId: String?) {
    val context: Context = context.applicationContext ?: context

    companion object {
        @JvmField
        var instance: ReportConfig? = null
    }
}
