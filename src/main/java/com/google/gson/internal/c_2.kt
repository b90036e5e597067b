package com.google.gson.internal

import app.report.ReportConfig

/**
 * The app's report client (not Gson: its name was merged into this package). One shared instance
 * with its configuration, made by FunReportLogger.getInstance.
 */
class c_2 {
    val config: ReportConfig? = c

    companion object {
        @JvmField
        var b_3: c_2? = null

        @JvmField
        var c: ReportConfig? = null
    }
}
