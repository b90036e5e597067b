/*
 * Serves as the Application entry point. It publishes itself in a static lateinit field that every
 * companion and ApplicationHolder accessor reads. WebView setup runs in every process. The
 * reporting and SDK initialization that follow run only when the current process name equals the
 * package name. In that case ReportManager is configured, its non-null channels are initialized,
 * and then MainInitializer.initSdks runs.
 */
package com.evrelia.camera

import android.app.Application
import android.text.TextUtils
import config.DebugFlags
import app.di.HiltBaseApplication
import app.report2.ProcessUtils
import app.report3.ReportConfig
import app.report3.ReportManager
import com.zensatec.opensdk.WebViewSetupOwner

class App : HiltBaseApplication() {

    companion object {
        /**
         * Any accessor read before onCreate assigns this field throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        val instance: Application
            get() = application

        /**
         * The instance property's JVM getter is already named getInstance, so this function is
         * renamed to avoid a signature clash, and the same applies below for getApplication.
         */
        @JvmName("instanceOf")
        fun getInstance(): Application = application

        @JvmName("applicationOf")
        fun getApplication(): Application = application

        fun app(): Application = application
    }

    override fun onCreate() {
        super.onCreate()

        application = this
        // Every process: on Android 9+ a secondary process needs its own WebView data directory,
        // set before its first WebView.
        WebViewSetupOwner.setUp(this)

        var pkgName = applicationContext.packageName
        // If both lookups come back empty, or either one throws, the name does not match pkgName,
        // and the main-process setup is skipped.
        var mainProcessName: String? = ""
        try {
            mainProcessName = ProcessUtils.getMainProcessName(applicationContext)
            if (TextUtils.isEmpty(mainProcessName)) {
                mainProcessName = ProcessUtils.getCurrentProcessName()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (pkgName != mainProcessName?.trim()) {
            return
        }
        val mainInitializer = MainInitializer.instance
        // Set up reporting before the remaining SDKs
        val context = mainInitializer.app.applicationContext
        // The config and context are set on ReportManager before any channel's init runs.
        val config = ReportConfig(null, DebugFlags.DEBUG_LOG)
        ReportManager.appContext = context.applicationContext
        ReportManager.reportConfig = config
        ReportManager.isDebugMode = config.logEnable
        for (channel in ReportManager.channels) {
            if (channel != null) {
                channel.init(context.applicationContext)
            }
        }
        mainInitializer.initSdks()
    }

    class ApplicationHolder {
        companion object {

            /**
             * The getter is renamed to application() so it does not clash with the explicit
             * getApplication() below.
             */
            @get:JvmName("application")
            val application: Application
                get() = App.application

            fun getApplication(): Application {
                return application
            }
        }
    }
}
