/*
 * Holds process-wide configuration filled in by init. init stamps the package name and version
 * into the given AppParams, then keeps the application, the params and clientInfo for later reads.
 * context and config throw IllegalStateException if they are called before init.
 */
package app.config

import android.app.Application
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.http.AppLog
import netconfig.ClientInfo
import x4.AppParams

/**
 * Set up once by AppConfig.init: the application, the app's parameters and its header provider,
 * which the network stack reads.
 */
object AppConfig {
    private var application: Application? = null
    private var params: AppParams? = null

    @JvmStatic
    var clientInfo: ClientInfo? = null
        private set

    @JvmStatic
    fun init(app: Application, params: AppParams, debug: Boolean, clientInfo: ClientInfo) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        params.appId = app.packageName
        params.packageName = app.packageName
        // A null versionName is stored as an empty string.
        params.versionName = info.versionName ?: ""
        // Yields the long version code on API 28 and up, and the int versionCode below that.
        params.versionCode = PackageInfoCompat.getLongVersionCode(info)
        this.application = app
        this.params = params
        this.clientInfo = clientInfo
        // Logging turns on only when debug is true. Nothing guards a second init call, so it
        // overwrites every value.
        AppLog.enabled.value = debug
    }

    @JvmStatic
    fun context(): Context = checkNotNull(application) { "AppConfig.init has not run" }

    @JvmStatic
    fun config(): AppParams = checkNotNull(params) { "AppConfig.init has not run" }
}
