/*
 * Sets up the app's SDKs once the privacy agreement is accepted, and handles token-expiry errors
 * that the network client reports. Callers such as the agreement callback share one process-wide
 * instance, built lazily in the companion object. initSdks checks a flag and the stored privacy
 * acceptance, fills an empty channel with the device id, and passes that channel to AppConfig,
 * ReportManager and phone login. It then starts payment, source registration, crash monitoring and
 * the network client. The initialized flag is set only after ErrorMonitor starts, so the lifecycle
 * registrations that follow it run once per instance.
 */
package com.evrelia.camera

import android.app.Application
import android.widget.Toast
import a7.SourceManager
import a7.SourceRegistry
import app.di.EventLogger
import app.di.MainLauncher
import app.di.PrivacyPolicyOpener
import app.di.UserAgreementOpener
import app.crash.CrashLogger
import app.codec.SystemUtils
import com.`fun`.openid.sdk.FunOpenIDSdk
import com.evrelia.camera.team.RequireTokenActivity
import com.evrelia.camera.team.TeamIntroActivity
import com.product.base.network.exception.StatusCodeException
import org.greenrobot.eventbus.EventBus
import app.report2.AppSettings
import app.report2.SdkState
import app.team.TeamSession
import app.crash.ErrorMonitor
import app.report3.ReportConfig
import app.report3.ReportManager
import app.hook.AntiFraudHook
import app.di.BooleanConstants.AUTO_RENEWAL_CHECK
import app.di.BooleanConstants.AUTO_RENEWAL_CHECK_XH_ENABLE
import config.DebugFlags.DEBUG_LOG
import app.di.ClientInfoProvider
import app.pay.AutoRenewalConfig
import app.pay.PayConfig
import app.pay.VipPayHelper
import settings.AppPreferences
import app.network.ApiClient
import login.config.LoginConfig
import login.config.PhoneLoginInitializer
import event.TokenExpiredEvent
import app.network2.ActivityStack
import app.network2.MediaStoreValues
import app.config.AppConfig
import x4.AppParams

class MainInitializer(val app: Application) {

    /** 各 SDK 是否已完成初始化 */
    private var initialized = false

    /**
     * The preferences are fetched on first use and may be null; every read below falls back to an
     * empty channel when they are missing.
     */
    private val configProvider: Lazy<AppPreferences?> =
        lazy { AppPreferences.getInstance(app) }

    fun getConfig(): AppPreferences? = configProvider.value

    /**
     * Built lazily and registered only at the end of initSdks, so it is created once per instance.
     */
    val lifecycleCallbacks: Lazy<ActivityTracker> =
        lazy { ActivityTracker(this) }

    /**
     * 上报设备信息相关操作
     */
    fun reportDeviceInfo() {

        val ready = SdkState.ready
        val counter = AppSettings.getRetryCounter()
        // A null counter compares unequal to 1, so the report is sent only when a counter exists
        // and its retryCount is exactly 1; a count of 0 or 2 skips it.
        val isFirstRetry = counter?.retryCount == 1

        if (isFirstRetry) {
            val deviceId = FunOpenIDSdk.getAndroidId(app)
            // Falls back to an empty string when the preferences are unavailable or the channel is
            // unset.
            val channel = getConfig()?.let { it.getString(it.channelKey) } ?: "" // 渠道信息
            AntiFraudHook.report(app, deviceId, channel)
        }
    }

    /**
     * 初始化各 SDK
     * 包含：AppConfig、腾讯定位、ReportManager、VipPayHelper、手机号登录、来源注册、ErrorMonitor、ApiClient
     */
    fun initSdks() {
        // After a full run this returns at once. If a step before the flag is set throws, the flag
        // stays false, and a later call repeats every step.
        if (initialized) return

        // 配置未开启或没有配置时，跳过一系列 SDK 初始化
        if (getConfig()?.isPrivacyAccepted() != true) return

        // 渠道为空时用设备号补充
        if (getConfig()?.let { it.getString(it.channelKey) }.isNullOrEmpty()) {
            // Stores the device id as the channel, so every later getString read below passes it
            // instead of an empty string.
            getConfig()?.putString(getConfig()?.channelKey ?: "", SystemUtils.getDeviceId(app))
        }

        // AppConfig
        AppConfig.init(app, AppParams(getConfig()?.let { it.getString(it.channelKey) } ?: ""), DEBUG_LOG, ClientInfoProvider(app, this))

        // 腾讯定位: the served SDK (7.2.8) has no privacy switch; locating starts only after consent anyway.

        // ReportManager
        ReportManager.init(
            app,
            ReportConfig(
                getConfig()?.let { it.getString(it.channelKey) } ?: "",
                DEBUG_LOG
            ) {
                // ReportManager holds this callback; the same report is also triggered directly
                // just after init.
                reportDeviceInfo()
            }
        )
        reportDeviceInfo()

        // VipPayHelper
        VipPayHelper.init(
            app,
            PayConfig(autoRenewalConfig = AutoRenewalConfig(AUTO_RENEWAL_CHECK_XH_ENABLE, AUTO_RENEWAL_CHECK)),
            EventLogger,
            { UserAgreementOpener(this).invoke() },
            { PrivacyPolicyOpener(this).invoke() },
            {
                // Each opener and launcher is constructed fresh every time payment code invokes
                // its lambda.
                MainLauncher(this).invoke()
            }
        )

        // 手机号登录
        PhoneLoginInitializer.init(app, LoginConfig(app.packageName, channel = getConfig()?.let { it.getString(it.channelKey) } ?: "", subChannel = "",
            privacyUrl = "https://static.docs.example/privacy_policy.html", agreementUrl = "https://static.docs.example/user_agreement.html"))

        // 注册来源
        app.applicationContext?.let { context ->
            val source = SourceRegistry.defaultSource
            // The id is set on the shared defaultSource object before it is registered, so later
            // readers of defaultSource see this id too.
            source.id = 1004
            SourceManager.register(source)
            // The source is registered first, so it is already known when SourceManager
            // initializes with the context.
            SourceManager.init(context)
        }

        // ErrorMonitor
        ErrorMonitor.init(app) {
            // Every error that ErrorMonitor reports is forwarded to CrashLogger.
            CrashLogger.log(it)
        }

        // Set before the registrations below, so a repeated call cannot add duplicate lifecycle
        // callbacks.
        initialized = true

        // ActivityStack
        app.registerActivityLifecycleCallbacks(ActivityStack)

        // ApiClient
        ApiClient.initialize { e -> handleStatusCodeException(e) }

        // 应用名
        MediaStoreValues.init(appName = app.getString(R.string.mzsyxj_app_app_name))

        // Registered last, after ActivityStack, so ActivityStack receives each lifecycle event
        // first.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks.value)
    }


    /**
     * The network client calls this for status-code failures. The top activity is read before the
     * foreground check, which ends handling when the app is in the background.
     */
    private fun handleStatusCodeException(e: StatusCodeException) {
        val currentActivity = ActivityStack.topActivity
        if (!ActivityStack.foreground) {
            return
        }
        // Only a 403 while a RequireTokenActivity is on top ends the team session; handling is
        // skipped while the app is in the background.
        if (currentActivity != null && e.statusCode == 403 &&
            currentActivity is RequireTokenActivity) {
            // The toast uses the top activity as its context, and the same activity then starts
            // the team intro screen.
            Toast.makeText(currentActivity, R.string.token_expired, Toast.LENGTH_SHORT).show()
            // 清除团队相关用户信息
            TeamSession.clearSession()
            // Starts only after the session is cleared, so the intro screen opens with no team
            // user data.
            TeamIntroActivity.Launcher.start(currentActivity)
            // 通知正在执行的业务终止操作
            EventBus.getDefault().post(TokenExpiredEvent())
        }
    }

    /**
     * SYNCHRONIZED lazy means concurrent first accesses still build exactly one instance, from the
     * holder's Application.
     */
    companion object {

        private val instanceLazy: Lazy<MainInitializer> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainInitializer(App.ApplicationHolder.getApplication()) }

        val instance: MainInitializer get() = instanceLazy.value
    }
}
