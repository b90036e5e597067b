/*
 * Holds one shared report client and configuration in static fields. Each new client keeps the
 * sharedConfig reference present at construction, so a later assignment to sharedConfig doesn't
 * reach an existing client.
 */
package com.google.gson.internal

import app.report.ReportConfig

/**
 * The app's report client (not Gson: its name was merged into this package). One shared instance
 * with its configuration, made by FunReportLogger.getInstance.
 */
class ReportClient {
    val config: ReportConfig? = sharedConfig

    companion object {
        @JvmField
        var instance: ReportClient? = null

        @JvmField
        var sharedConfig: ReportConfig? = null
    }
}
