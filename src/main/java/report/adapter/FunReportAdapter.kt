/*
 * Bridges the app's report channel interface to a tracking SDK that is reached through
 * EventTracker and SdkState. Events pass through only when bit 0 of the platform mask is set. They
 * go to EventTracker and are echoed to ReportChannel.logEvent under the "xh" tag. initWithConfig
 * builds a SessionInfo from the config and, in the main process only, stores it with the
 * application in SdkState. It then sends a run of one-shot environment events (attribution, alive,
 * device, debug, USB, root, hook, emulator, accessibility, VPN, developer and ADB flags) before
 * obtaining the OAID and calling SdkState.start. The nested FunInitCallback and FunDeviceInfo are
 * handed to the SDK as its listener and id provider.
 */
package report.adapter

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.BatteryManager
import android.os.Debug
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.`fun`.openid.sdk.FunOpenIDSdk

import app.report.FunReportLogger
import app.report2.AccessibilityUtils
import app.report2.AppSettings
import app.report2.EventTracker
import app.report2.IdProvider
import app.report2.NetworkUtils
import app.report2.ProcessUtils
import app.report2.ReportListener
import app.report2.ReportError
import app.report2.SdkState
import app.report2.SessionInfo
import app.report3.ReportChannel
import app.report3.ReportConfig
import app.report3.ReportManager
import app.device.DeviceIdProvider
import util2.AppUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

class FunReportAdapter : ReportChannel {

    init {
        Handler()
    }

    /**
     * Tests bit 0 of the mask. Infix `and` binds tighter than `!=`, so 1 or 3 gives true and 2
     * gives false. The Umeng adapter tests bit 1, so one mask value can select both channels.
     */
    override fun shouldReport(eventPlatformType: Int): Boolean {
        return eventPlatformType and 1 != 0;
    }

    override fun onEvent(context: Context, key: String) {
        EventTracker.INSTANCE.onEvent(key)
        // Only the log echo goes through dispatch; the EventTracker call above is what records the
        // event.
        dispatch("xh", key, null)
    }

    override fun onEventWithParams(context: Context, key: String, paramMap: Map<String, String>) {
        EventTracker.INSTANCE.onEvent(key, paramMap)
        // Logs directly rather than through dispatch, with the same "xh" tag as onEvent.
        ReportChannel.logEvent("xh", key, paramMap)

    }

    fun dispatch(subTag: String, eventName: String, eventParams: Map<String, Any>?) {
        ReportChannel.logEvent(subTag, eventName, eventParams)
    }

    override fun initWithConfig(context: Application, config: ReportConfig) {

        var reqToken: String? = config.token
        // Only an empty token is replaced by the device id; a null token skips this and becomes ""
        // below, so the check then throws. For example, token "" falls back to the device id,
        // while token null leads to a RuntimeException.
        if (reqToken != null && reqToken.isEmpty()) {
            // Same lookup and lock as app.codec.SystemUtils.getDeviceId, without its storage helpers.
            reqToken = synchronized(DeviceIdProvider::class.java) { DeviceIdProvider.getInstance().getDeviceId(context, false) }
        }

        val excludedClasses: MutableList<Class<*>> = mutableListOf()
        var token: String = reqToken ?: ""

        val debugMode = ReportManager.isDebugMode

        val reportListener = FunInitCallback(config)
        val deviceIdProvider = FunDeviceInfo(context)
        // Runs after the fallback, so it throws only when the config token was null or the device
        // id lookup itself returned an empty string.
        if (TextUtils.isEmpty(token)) {
            throw RuntimeException("token 不能为空")
        }

        // Apart from the token, debug flag, listener and id provider, every session field is fixed
        // here; excludedClasses stays an empty list.
        val sessionInfo = SessionInfo()
        sessionInfo.token = token
        sessionInfo.appId = null as String?
        sessionInfo.listener = reportListener
        sessionInfo.excludedClasses = excludedClasses
        sessionInfo.debugMode = debugMode
        sessionInfo.secureMode = true
        sessionInfo.testMode = false
        sessionInfo.userId = null as String?
        sessionInfo.secret = null as String?
        sessionInfo.deviceIdProvider = deviceIdProvider
        sessionInfo.channelId = null as String?
        sessionInfo.autoReport = true
        sessionInfo.reportUrl = null as String?

        if (!ProcessUtils.isMainProcess(context, null)) {
            return
        }
        // These must be set before any track call, because the checks below read SdkState.application.
        SdkState.application = context
        SdkState.sessionInfo = sessionInfo
        if (sessionInfo.testMode) {
            AppSettings.prefs().edit().clear().apply()
        }

        val manufacturer: String = android.os.Build.MANUFACTURER
        FunReportLogger.logDebug("queryAttribution Build.MANUFACTURER = $manufacturer")
        val commonParams = HashMap<String, Any?>()
        // Huawei app-market attribution is queried only when the manufacturer equals "huawei"
        // ignoring case; the app's package name is passed as the selection argument.
        if (manufacturer.equals("huawei", ignoreCase = true)) {
            val rs = HashMap<String, Any?>()
            val application = SdkState.application
            val resolver = application.getContentResolver()
            val args = arrayOf(application.packageName)
            try {
                val cursor: Cursor? = resolver.query(Uri.parse("content://com.huawei.appmarket.commondata/item/5"), null, null, args, null)
                // use closes the cursor on every path, including exceptions, and does nothing when
                // the cursor is null.
                cursor.use {
                    if (cursor != null) {
                        FunReportLogger.logDebug("HuaweiAttribution query success.")
                        cursor.moveToFirst()
                        // Column index 5 is read below, so at least six columns are required; with
                        // fewer, rs stays empty.
                        if (cursor.getColumnCount() > 5) {
                            val enterAgTime = cursor.getString(1)
                            val installTime = cursor.getString(2)
                            val downloadTime = cursor.getString(3)
                            val trackId = cursor.getString(4)
                            val referrer = cursor.getString(5)
                            FunReportLogger.logDebugAll("HuaweiAttribution enterAgTime =", enterAgTime, ", installTime =", installTime, ", downloadTime =", downloadTime, ", trackId =", trackId, ", referrer =", referrer)
                            rs["enterAgTime"] = enterAgTime
                            rs["installTime"] = installTime
                            rs["downloadTime"] = downloadTime
                            rs["referrer"] = referrer
                            rs["trackId"] = trackId
                        } else {
                            FunReportLogger.logDebug("HuaweiAttribution query success, but not support.")
                        }
                    } else {
                        FunReportLogger.logDebug("HuaweiAttribution query failed. cursor = null")
                    }
                }
            } catch (e: Exception) {
                // All five reads happen before the first put, so any failure (for example no
                // provider or an empty cursor) leaves rs empty. The failure is only logged and
                // init continues.
                FunReportLogger.logDebugAll("HuaweiAttribution query failed. exception =", Log.getStackTraceString(e))
            }
            // The separate attribution event is sent only when all five fields were read. The same
            // fields are merged into commonParams so that xh_alive carries them too.
            if (!rs.isEmpty()) {
                val variantName = "huawei_attribution"
                SdkState.reportEvent(variantName, rs, true)
            }
            commonParams.putAll(rs)
        }

        val keyAlive = "xh_alive"
        // On other manufacturers commonParams is empty, so xh_alive is sent with no fields. The
        // current time is then stored under the same key.
        SdkState.reportEvent(keyAlive, commonParams, false)
        AppSettings.putLong(keyAlive, System.currentTimeMillis())

        val deviceParams = HashMap<String, Any?>()
        deviceParams.put("model", android.os.Build.MODEL)
        val domainName = "manu"
        deviceParams.put(domainName, android.os.Build.MANUFACTURER)

        val type = "xh_device"
        SdkState.reportEvent(type, deviceParams, false)
        // FLAG_DEBUGGABLE reflects the app's own manifest flag, not a device setting.
        if (SdkState.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            SdkState.reportEvent("xh_is_db_mode", null, false)
        }

        if (Debug.isDebuggerConnected()) {
            SdkState.reportEvent("xh_is_debugger_cond", null, false)
        }

        val ifilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        // With a null receiver, registerReceiver registers nothing and just returns the last
        // sticky battery intent, or null.
        val batteryStatus = SdkState.application.registerReceiver(null as BroadcastReceiver?, ifilter)
        // -1 stands for "no intent"; only USB power, not AC or wireless, raises the event.
        val status = (if (batteryStatus != null) batteryStatus.getIntExtra("plugged", -1) else -1)
        if (status == BatteryManager.BATTERY_PLUGGED_USB) {
            val key = "xh_is_plugged_usb"
            SdkState.reportEvent(key, null, false)
        }

        val secure = ProcessUtils.getSystemProperty("ro.secure")
        // ro.secure equal to "0" decides at once; otherwise isRooted is consulted. Either way
        // xh_is_root is sent at most once.
        if (secure != null && secure == "0") {
            val key = "xh_is_root"
            SdkState.reportEvent(key, null, false)
        } else {
            val rooted = ProcessUtils.isRooted()
            if (rooted) {
                val key = "xh_is_root"
                SdkState.reportEvent(key, null, false)
            }
        }

        // Throwing and catching captures the current call stack. A frame whose class name contains
        // the Xposed bridge class means this init call runs through that hooking framework.
        try {
            throw Exception("gg")
        } catch (e: Exception) {
            val stackTrace = e.stackTrace
            val any = stackTrace.any { it.className.contains("de.robv.android.xposed.XposedBridge") }
            if (any) {
                val key = "xh_is_xposed_ext"
                SdkState.reportEvent(key, null, false)
            }
        }

        // Emulator scoring. The context declared here shadows the method parameter and is
        // SdkState.application.
        run {
            val context = SdkState.application
            requireNotNull(context) { "context must not be null" }
            val suspectCount = AtomicInteger(0)

            // Property checks give null when the property is missing (counted as suspect)
            // and true when its value names an emulator (decides at once)
            val hardwareIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("ro.hardware")
                val isX86 = arch?.let { a ->
                    val value = a.lowercase(Locale.getDefault()).let {
                        when (it) {
                            "vbox", "vbox86", "android_x86", "nox", "ttvm", "intel", "cancro" -> true
                            else -> false
                        }
                    }
                    value
                }
                isX86
            }
            val flavorIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("ro.build.flavor")
                val isSuspect = arch?.let { a ->
                    val value = a.lowercase(Locale.getDefault()).let {
                        when {
                            it.contains("vbox") -> true
                            it.contains("sdk_gphone") -> true
                            else -> false
                        }
                    }
                    value
                }
                isSuspect
            }
            val modelIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("ro.product.model")
                val isSuspect = arch?.let { a ->
                    val value = a.lowercase(Locale.getDefault()).let {
                        when {
                            it.contains("google_sdk") -> true
                            it.contains("emulator") -> true
                            it.contains("android sdk built for x86") -> true
                            else -> false
                        }
                    }
                    value
                }
                isSuspect
            }
            val manufacturerIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("ro.product.manufacturer")
                val isSuspect = arch?.let { a ->
                    val value = a.lowercase(Locale.getDefault()).let {
                        when {
                            it.contains("genymotion") -> true
                            it.contains("netease") -> true
                            else -> false
                        }
                    }
                    value
                }
                isSuspect
            }
            val boardIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("ro.product.board")
                val isSuspect = arch?.let { a ->
                    val value = a.lowercase(Locale.getDefault()).let {
                        when {
                            it.contains("android") -> true
                            it.contains("goldfish") -> true
                            else -> false
                        }
                    }
                    value
                }
                isSuspect
            }
            val platformIsEmulator: () -> Boolean? = {
                val value = ProcessUtils.getSystemProperty("ro.board.platform")
                        ?.lowercase(Locale.getDefault())
                        ?.contains("android")
                value
            }
            val basebandIsEmulator: () -> Boolean? = {
                val arch = ProcessUtils.getSystemProperty("gsm.version.baseband")
                val isSuspect = arch?.let { a ->
                    val value = when {
                        a.contains("1.0.0.0") -> true
                        else -> false
                    }
                    value
                }
                isSuspect
            }
            // The feature checks return plain booleans; each missing feature adds one suspect
            // point below.
            val hasCameraFlash: () -> Boolean = {
                val flag = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                flag
            }
            val hasCamera: () -> Boolean = {
                val flag = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                flag
            }
            val hasBluetooth: () -> Boolean = {
                val flag = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                flag
            }
            // Runs `cat /proc/self/cgroup` through a shell; only failure matters, and the output
            // itself is never inspected.
            val cgroupReadFails: () -> Boolean = {
                var process: Process? = null
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                var result: String? = ""
                try {
                    process = Runtime.getRuntime().exec("sh")
                    outputStream = BufferedOutputStream(process.outputStream)
                    inputStream = BufferedInputStream(process.inputStream)
                    // The command is written to the shell's stdin, and closing the stream sends
                    // EOF so that sh exits and waitFor can return.
                    outputStream.write("cat /proc/self/cgroup".toByteArray())
                    outputStream.write('\n'.code)
                    outputStream.flush()
                    outputStream.close()
                    process.waitFor()
                    result = ProcessUtils.readStream(inputStream)
                } catch (suspect: Exception) {
                    result = null
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // destroy ends the shell even when waitFor was interrupted by an exception.
                    if (process != null) {
                        process.destroy()
                    }
                }
                result == null
            }

            // Any property check returning true ends the block with true at once and skips the
            // rest. Each null adds one point, and up to four more points come from a missing
            // flash, camera or bluetooth and a failed cgroup read. More than 3 points means
            // emulator: two missing properties plus no flash and no bluetooth give 4 and true,
            // while 3 points give false.
            val isEmulator = run check@{
                for (check in listOf(hardwareIsEmulator, flavorIsEmulator, modelIsEmulator, manufacturerIsEmulator, boardIsEmulator, platformIsEmulator, basebandIsEmulator)) {
                    when (check()) {
                        null -> suspectCount.incrementAndGet()
                        true -> return@check true
                        false -> {}
                    }
                }
                if (!hasCameraFlash()) {
                    suspectCount.incrementAndGet()
                }
                if (!hasCamera()) {
                    suspectCount.incrementAndGet()
                }
                if (!hasBluetooth()) {
                    suspectCount.incrementAndGet()
                }
                if (cgroupReadFails()) {
                    suspectCount.incrementAndGet()
                }
                suspectCount.get() > 3
            }
            // A definite match reports xh_is_emulator without a count. Otherwise xh_maybe_emulator
            // is always sent with the score, even when it is 0.
            if (isEmulator) {
                val key = "xh_is_emulator"
                SdkState.reportEvent(key, null, false)
            } else {
                val params = HashMap<String, Any?>()
                params.put("suspectCount", suspectCount.get())
                val domainName = "xh_maybe_emulator"
                SdkState.reportEvent(domainName, params, false)
            }
        }

        // Each enabled service is appended followed by a comma, so services A and B become "A,B,".
        // The StringBuilder itself, not a String, is stored as the value.
        val enableds = AccessibilityUtils.getEnabledServices(SdkState.application)
        if (!enableds.isEmpty()) {
            val libraryName = "acb_ss"
            val params = HashMap<String, Any?>()
            val builder = StringBuilder()
            val iterator = enableds.iterator()
            while (iterator.hasNext()) {
                val service = iterator.next()
                builder.append(service).append(",")
            }

            params.put(libraryName, builder)

            val type = "xh_is_acb_enabled"
            SdkState.reportEvent(type, params, false)
        }

        // These are two independent VPN signals with separate keys, a VPN network interface
        // (xh_is_vpn2) and the connectivity check (xh_is_vpn); both may be sent.
        val vpnAvailable = NetworkUtils.hasVpnInterface()
        if (vpnAvailable) {
            val key = "xh_is_vpn2"
            SdkState.reportEvent(key, null, false)
        }

        val vpnConnected = NetworkUtils.isVpnConnected(SdkState.application)
        if (vpnConnected) {
            val key = "xh_is_vpn"
            SdkState.reportEvent(key, null, false)
        }

        val contentResolver = SdkState.application.getContentResolver()
        // Global setting names are read through Settings.Secure; a missing value defaults to 0 and
        // sends nothing.
        val mode = Settings.Secure.getInt(contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)

        if (mode != 0) {
            val key = "xh_is_development_enabled"
            SdkState.reportEvent(key, null, false)
        }

        val ret = Settings.Secure.getInt(SdkState.application.getContentResolver(), Settings.Global.ADB_ENABLED, 0)
        if (ret != 0) {
            val key = "xh_is_adb_enabled"
            SdkState.reportEvent(key, null, false)
        }

        AppUtils.reportHeartbeat()

        // reportUrl was set to null above, so oaid starts empty and the asynchronous FunOpenIDSdk
        // lookup runs. In that case SdkState.start is called only from its callback, after the
        // OAID has been stored.
        val url = sessionInfo.reportUrl ?: ""
        SdkState.oaid = url
        if (TextUtils.isEmpty(SdkState.oaid)) {
            FunOpenIDSdk.getOaid(context) { oaid ->
                SdkState.oaid = oaid
                SdkState.start()
            }
        } else {
            Log.d("FunReportSdk", "初始化传入oaid=" + SdkState.oaid)
            SdkState.start()
        }
    }

    /**
     * This channel does no pre-initialisation; all setup happens in initWithConfig.
     */
    override fun init(context: Context) {

    }

    /**
     * Passed to the SDK as sessionInfo.listener. Only onStart has an effect: it invokes the
     * config's paidUserCallback when one is set.
     */
    class FunInitCallback(private val reportConfig: ReportConfig) : ReportListener {

        override fun onStart() {
            reportConfig.paidUserCallback?.invoke()
        }

        override fun onFinish() {
        }

        override fun onSuccess(json: JSONObject) {
        }

        override fun onError(result: ReportError) {
        }

        override fun onInitConfigLoaded() {
            FunReportLogger.logDebug("init config loaded")
        }

        override fun onIbuConfigLoaded() {
            FunReportLogger.logDebug("ibu config loaded")
        }
    }

    /**
     * Passed as sessionInfo.deviceIdProvider. The Android id and network operator come from
     * FunOpenIDSdk, the installer is always an empty string, and refresh does nothing.
     */
    class FunDeviceInfo(private val application: Application) : IdProvider {

        override fun getAndroidId(): String {
                val androidId = FunOpenIDSdk.getAndroidId(application)
                return androidId
            }

        override fun refresh() {

        }

        override fun getOpCode(): String {
                val networkOperator: String = FunOpenIDSdk.getNetworkOperator(application)
                return networkOperator
            }

        override fun getInstaller(): String {
              return ""
            }

    }


}
