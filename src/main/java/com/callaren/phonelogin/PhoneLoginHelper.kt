/*
 * Sets up and launches a one-tap phone-number login built on PhoneNumberAuthHelper, keeping its
 * state in one process-wide object and in the shared PhoneLoginUi holder. init stores the app, key
 * and agreement settings, builds the HTTP client, creates Retrofit on the first call only, and
 * places the SDK instance in PhoneLoginUi, where its environment check starts. startOneKeyLogin
 * reads that holder and picks a configurator for the UI type. It registers the SMS-switch view,
 * the page layout and a privacy-dialog cancel button, then applies the page style, attaches the
 * token listener, requests the token and shows a loading indicator. setOneKeyUiLayout and
 * setOwnLoadingDialog are read during startOneKeyLogin, so they must be called before it, while
 * closeLoginPage quits the page and notifies registered listeners.
 */
package com.callaren.phonelogin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

import com.google.gson.Gson
import com.callaren.phonelogin.data.Bean
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

import app.http.SigningInterceptor
import app.identity.AuthHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import app.identity.DeviceIdLogger
import app.ui.util.DeviceUtils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient
import logging.LogConfig

import app.login.OneLoginClickHandler
import app.login.ui.PhoneLoginUi
import app.login2.AlipayLayoutDelegate
import app.login2.CancelDialogListener
import app.login2.LoadingDialog
import app.login2.LogUtil
import app.login2.LoggingInterceptor
import app.login2.OneKeyLayoutDelegate
import app.login2.OneKeyTokenListener
import app.login2.OneKeyUiConfigurator
import app.login2.PlPageListenerRegistry
import onekey.UiClickListener

import login.KeyParams
import login.LoadDialogCallback
import login.LoginCallback
import login.PhoneLoginParams
import login.ProtocolParams
import login.OneKeyUiLayout

/**
 * One instance for the whole process. init must run before anything that reads the lateinit fields
 * below, or Kotlin throws UninitializedPropertyAccessException.
 */
@SuppressLint("StaticFieldLeak")
object PhoneLoginHelper : Bean {
    const val TAG = "PhoneLoginHelper"
    /**
     * Passed to the signing interceptor's LogConfig and to the SDK reporter, so one flag turns on
     * both kinds of log output.
     */
    internal var isLogPrint = false

    /**
     * The four lateinit fields are assigned only in init. Each init call overwrites them.
     */
    internal lateinit var application: Application
    internal lateinit var mKeyParams: KeyParams
    internal lateinit var mProtocolParams: ProtocolParams
    internal lateinit var params: PhoneLoginParams

    @JvmOverloads
    fun setSmsUiStyle(
        phoneStyleRes: Int = R.style.phonePageStyle,
        confirmDialogStyleRes: Int = R.style.PnDialogStyle,
        verifyStyleRes: Int = R.style.VerifyPageStyle
    ) {
        mPhoneStyleRes = phoneStyleRes
        mConfirmDialogStyleRes = confirmDialogStyleRes
        mVerifyStyleRes = verifyStyleRes
    }

    /**
     * When this is null, startOneKeyLogin shows its own LoadingDialog; when it is set, the
     * callback is asked to show loading instead.
     */
    internal var mLoadDialogCallback: LoadDialogCallback? = null

    internal var mPhoneStyleRes = R.style.phonePageStyle
    internal var mConfirmDialogStyleRes = R.style.PnDialogStyle

    internal var mVerifyStyleRes = R.style.VerifyPageStyle

    /**
     * Replaced with a new builder on every init call.
     */
    private lateinit var myOkhttpBuilder: OkHttpClient.Builder

    /**
     * Survives repeated init calls. Once built, later calls keep the first client and base URL,
     * even if the timeouts, interceptors or debug flag differ.
     */
    internal var mRetrofit: Retrofit? = null
    internal var mPlCallback: LoginCallback? = null
    val plCallback: LoginCallback?
        get() = mPlCallback

    fun init(
        app: Application,
        params: PhoneLoginParams,
        isLogPrint: Boolean,
        keyParams: KeyParams,
        protocolParams: ProtocolParams
    ) {
        application = app
        PhoneLoginHelper.params = params
        PhoneLoginHelper.isLogPrint = isLogPrint
        mKeyParams = keyParams
        mProtocolParams = protocolParams
        // Connect, read and write timeouts are each 30 seconds.
        myOkhttpBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added. LoggingInterceptor
        // therefore sees the request after the header interceptor has changed it. The app's
        // header interceptor adds the device headers; no host is listed, so login calls are not
        // signed.
        myOkhttpBuilder.addInterceptor(SigningInterceptor(emptySet(), LogConfig(isLogPrint, TAG)))
        LogUtil.log(TAG, "addNetworkInterceptor")
        val deviceIdLogger = DeviceIdLogger()
        // Each init creates a new DeviceIdLogger and hands it to this interceptor only.
        val interceptor = LoggingInterceptor(deviceIdLogger)
        myOkhttpBuilder.addInterceptor(interceptor)

        if (mRetrofit == null) {
            // Base URL priority: the HOST_PROPERTY system property if set, otherwise the debug or
            // release host chosen by KeyParams.useDebugBaseUrl.
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(System.getProperty(HOST_PROPERTY) ?: if (mKeyParams.useDebugBaseUrl) "https://test.service.example/" else "https://service.example/")
                .client(myOkhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(Gson().newBuilder().create()))
            mRetrofit = retrofitBuilder.build()

        }
        val loginConfig = PhoneLoginUi.loginConfig
        // The same AuthHelper object is kept in PhoneLoginUi and given to the SDK, so
        // environment-check results reach the instance the UI holds.
        val envCheckListener = AuthHelper()
        PhoneLoginUi.envCheckListener = envCheckListener
        // The SDK hands back its shared instance, and every later call in this object goes through
        // PhoneLoginUi.authHelper.
        PhoneLoginUi.authHelper = PhoneNumberAuthHelper.getInstance(application, envCheckListener)
        PhoneLoginUi.authHelper?.reporter?.setLoggerEnable(isLogPrint)
        PhoneLoginUi.authHelper?.setAuthSDKInfo(mKeyParams.key)
        // The key must be set on the line above before this environment check starts.
        PhoneLoginUi.authHelper?.checkEnvAvailable(2)

    }

    fun startOneKeyLogin(
        mActivity: Activity?,
        uiType: Int,
        isShowAliLogin: Boolean = false
    ) {
        // Stored in shared state before the configurator is built, so anything that reads it
        // during this launch sees the new value.
        PhoneLoginUi.showAliLogin = isShowAliLogin

        // Only types 14 and 15 produce a configurator; both branches need a non-null activity, and
        // the SDK must already exist from init. Any other type stores null in loginConfig, and the
        // !! below then throws NullPointerException.
        val oneKeyUiConfigurator = when (uiType) {
            14 -> OneKeyUiConfigurator(14, mActivity!!, PhoneLoginUi.authHelper!!)
            15 -> OneKeyUiConfigurator(15, mActivity!!, PhoneLoginUi.authHelper!!)

            else -> null
        }
        // Stored before the null check, so closeLoginPage reaches this configurator's authHelper
        // later.
        PhoneLoginUi.loginConfig = oneKeyUiConfigurator
        oneKeyUiConfigurator!!.apply {
            authHelper.setUIClickListener(UiClickListener(this))
            // Clears custom views and XML layouts registered by any earlier launch, so each call
            // registers exactly one set instead of stacking them.
            authHelper.removeAuthRegisterXmlConfig()
            authHelper.removeAuthRegisterViewConfig()
            authHelper.removePrivacyAuthRegisterViewConfig()
            authHelper.removePrivacyRegisterXmlConfig()
            // Only on Android 8.0 (API 26) does the page take its orientation from the activity
            // behind it. Every other version keeps it in portrait, following the sensor between
            // normal and upside-down portrait.
            val rotation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            if (rotation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
                activity.requestedOrientation
            }

            // Inflated with no parent, so the root's XML layout params are dropped; the explicit
            // params set below define its size and position.
            val smsLoginView =
                LayoutInflater.from(activity).inflate(R.layout.pl_layout_sms_login, null, false)

            // The !! throws if the layout lacks this id.
            val ivSms = smsLoginView.findViewById<ImageView>(R.id.ivPlSms)!!
            ivSms.background = uiConfig.smsIcon


            val tvSms = smsLoginView.findViewById<TextView>(R.id.tvPlSms)!!
            tvSms.text = uiConfig.smsLoginContentText
            // Color.parseColor throws IllegalArgumentException on a malformed color string, as do
            // the other parseColor calls below.
            tvSms.setTextColor(Color.parseColor(uiConfig.smsLoginContentColor))
            // Width wraps the content and the height is fixed at 70 dp; the margins for each UI
            // type are added below.
            val layoutParamsSms =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    DeviceUtils.dpToPx(70.toFloat())
                )

            when (uiType) {
                14 -> {
                    // Type 14 centres the SMS entry horizontally, 324 dp from the top.
                    layoutParamsSms.setMargins(0, DeviceUtils.dpToPx(324f), 0, 0)
                    layoutParamsSms.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                }
                15 -> {
                    // Left margin is half the screen width minus 18 dp and 60 dp. For example, on
                    // a 1080-pixel-wide screen where dpToPx gives 54 and 180, the margin is 540 −
                    // 54 − 180 = 306 pixels.
                    val margin =
                        DeviceUtils.getScreenWidth(activity) / 2 - DeviceUtils.dpToPx(
                            18f
                        ) - DeviceUtils.dpToPx(
                            60f
                        )
                    layoutParamsSms.setMargins(margin, DeviceUtils.dpToPx(324f), 0, 0)
                    layoutParamsSms.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE)
                }
            }
            smsLoginView.layoutParams = layoutParamsSms
            val smsLoginRegisterViewConfig = AuthRegisterViewConfig.Builder()
                .setView(smsLoginView)
                .setRootViewId(0)
                .setCustomInterface(OneLoginClickHandler(this))
                .build()
            // Registered under the key "switch_msg" with OneLoginClickHandler, which receives
            // clicks on this view.
            authHelper.addAuthRegistViewConfig("switch_msg", smsLoginRegisterViewConfig)

            when (uiType) {
                14 -> {
                    // An id of -1 means no custom layout was set through setOneKeyUiLayout, so the
                    // bundled layout is used.
                    var resource = PhoneLoginUi.oneKeyUiLayout.oneKeyLayoutId

                    if (resource == -1) {
                        resource = R.layout.pl_layout_one_key_login
                    }
                    val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
                        .setLayout(resource, OneKeyLayoutDelegate(this))
                        .build()
                    authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)
                }
                15 -> {
                    // Same fallback as type 14, using the second layout id and the layout that
                    // includes an Alipay option.
                    var resource = PhoneLoginUi.oneKeyUiLayout.twoKeyLayoutId
                    if (resource == -1) {
                        resource = R.layout.pl_layout_one_key_login_has_alipay
                    }
                    val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
                        .setLayout(resource, AlipayLayoutDelegate(this))
                        .build()
                    authHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)
                }
            }
            // Built in code, 112×46 dp, which matches the privacy dialog's confirm button width
            // and height set below, so the two buttons line up as a pair.
            val tvCancel = TextView(activity)
            val rlCancel = RelativeLayout.LayoutParams(
                DeviceUtils.dpToPx(112f),
                DeviceUtils.dpToPx(46f)
            )
            rlCancel.setMargins(DeviceUtils.dpToPx(19f), DeviceUtils.dpToPx(12f), 0, 0)
            rlCancel.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE)
            tvCancel.text = uiConfig.secondDialogBtnCancelText
            tvCancel.setTextColor(Color.parseColor(uiConfig.secondDialogBtnCancelTextColor))
            tvCancel.gravity = Gravity.CENTER
            tvCancel.background = uiConfig.secondDialogBtnCancelBackground
            tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvCancel.typeface = Typeface.DEFAULT_BOLD
            tvCancel.layoutParams = rlCancel
            val customViewTwo = AuthRegisterViewConfig.Builder()
                .setView(tvCancel)
                .setRootViewId(2)
                .setCustomInterface(CancelDialogListener(this))
                .build()
            // Added through the privacy registration, so the button appears inside the privacy
            // dialog, and CancelDialogListener handles its clicks.
            authHelper.addPrivacyAuthRegistViewConfig(
                "cancel_dialog",
                customViewTwo
            )
            // Both agreement names are wrapped in the same left and right symbol strings that are
            // also used as the vendor prefix and suffix. This makes all agreements in the privacy
            // text look alike. The privacy box starts unchecked, and the settings from
            // setPrivacyAlertIsNeedShow onward style the dialog that holds the cancel button
            // registered above.
            authHelper.setAuthUIConfig(
                AuthUIConfig.Builder().setPrivacyOffsetY(110)
                    .setAppPrivacyOne(
                        "${DeviceUtils.getString2(R.string.str_pl_left_protocol_symbol)}${uiConfig.userProtocolName}${
                            DeviceUtils.getString2(R.string.str_pl_right_protocol_symbol)
                        }",
                        mProtocolParams.userProtocolUrl
                    )
                    .setAppPrivacyTwo(
                        "${DeviceUtils.getString2(R.string.str_pl_left_protocol_symbol)}${uiConfig.privacyProtocolName}${
                            DeviceUtils.getString2(R.string.str_pl_right_protocol_symbol)
                        }",
                        mProtocolParams.privacyProtocolUrl
                    )
                    .setAppPrivacyColor(
                        Color.parseColor(uiConfig.protocolContentColor),
                        Color.parseColor(uiConfig.protocolColor)
                    )
                    .setLogBtnToastHidden(true)
                    .setPrivacyMargin(16)
                    .setUncheckedImgPath(uiConfig.unselectedIconPath)
                    .setCheckedImgPath(uiConfig.selectedIconPath)
                    .setBottomNavColor(Color.WHITE)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setWebViewStatusBarColor(Color.TRANSPARENT)
                    .setNavHidden(true)
                    .setSwitchAccHidden(true)
                    .setPrivacyState(false)
                    .setLogoHidden(true)
                    .setNumFieldOffsetY(18)
                    .setNumberSizeDp(30)
                    .setNumberColor(Color.parseColor(uiConfig.phoneNumberColor))
                    .setNumberTypeface(Typeface.DEFAULT_BOLD)
                    .setSloganOffsetY(62)
                    .setSloganTextSizeDp(12)
                    .setSloganTextColor(Color.parseColor(uiConfig.phoneAuthColor))
                    .setLogBtnOffsetY(160)
                    .setLogBtnHeight(52)
                    .setLogBtnMarginLeftAndRight(16)
                    .setLogBtnTextSizeDp(16)
                    .setLogBtnText(uiConfig.loginBtnText)
                    .setLogBtnTextColor(Color.parseColor(uiConfig.loginBtnTextColor))
                    .setLogBtnBackgroundPath(uiConfig.loginBtnColorBackgroundFilePath)
                    .setLightColor(true)
                    .setPageBackgroundPath("dialog_one_key_page_background")
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix(DeviceUtils.getString2(R.string.str_pl_left_protocol_symbol))
                    .setVendorPrivacySuffix(DeviceUtils.getString2(R.string.str_pl_right_protocol_symbol))
                    .setDialogHeight(458)
                    .setDialogBottom(true)
                    .setScreenOrientation(rotation)
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setPrivacyAlertAlignment(Gravity.CENTER)
                    .setPrivacyAlertBackgroundColor(Color.WHITE)
                    .setPrivacyAlertWidth(290)
                    .setPrivacyAlertHeight(192)
                    .setPrivacyAlertCornerRadiusArray(intArrayOf(8, 8, 8, 8))
                    .setPrivacyAlertMaskAlpha(0.65f)
                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertTitleContent(uiConfig.secondDialogTitleText)
                    .setPrivacyAlertTitleColor(Color.parseColor(uiConfig.secondDialogTitleColor))
                    .setPrivacyAlertTitleOffsetY(26)
                    .setPrivacyAlertContentTextSize(14)
                    .setPrivacyAlertContentColor(Color.parseColor(uiConfig.protocolColor))
                    .setPrivacyAlertContentBaseColor(Color.parseColor(uiConfig.secondDialogContentColor))
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertContentAlignment(Gravity.CENTER)
                    .setPrivacyAlertContentVerticalMargin(14)
                    .setPrivacyAlertBtnTextColor(Color.parseColor(uiConfig.secondDialogBtnDoneTextColor))
                    .setPrivacyAlertBtnBackgroundImgPath(uiConfig.secondDialogBtnDoneBackgroundFilePath)
                    .setPrivacyAlertBtnTextSize(16)
                    .setPrivacyAlertBtnWidth(112)
                    .setPrivacyAlertBtnHeigth(46)
                    .setPrivacyAlertBtnHorizontalMargin(DeviceUtils.dpToPx(20f))
                    .setPrivacyAlertBtnGrivaty(
                        intArrayOf(
                            RelativeLayout.CENTER_VERTICAL,
                            RelativeLayout.ALIGN_PARENT_RIGHT
                        )
                    ).setPrivacyAlertBtnContent(uiConfig.secondDialogBtnDoneText)
                    .setPrivacyAlertEntryAnimation("in_activity")
                    .setPrivacyAlertExitAnimation("out_activity")
                    .create()
            )
            // Attached before getLoginToken, so the token result reaches OneKeyTokenListener for
            // this activity.
            PhoneLoginUi.authHelper?.setAuthListener(OneKeyTokenListener(activity))

            PhoneLoginUi.loading = false
            LogUtil.log(TAG, "mPhoneNumberAuthHelper getLoginToken")
            // The timeout argument is 5000.
            PhoneLoginUi.authHelper?.getLoginToken(
                mActivity,
                5000
            )
            LogUtil.log(TAG, "showLoadingDialog")
            // A caller-supplied callback wins over the built-in dialog. The built-in LoadingDialog
            // is created once and reused, so it stays tied to the activity it was first created
            // with.
            if (mActivity != null) {
                if (mLoadDialogCallback == null) {
                    if (PhoneLoginUi.loadingDialog == null) {
                        PhoneLoginUi.loadingDialog = LoadingDialog(mActivity)
                    }
                    PhoneLoginUi.loadingDialog?.show()
                } else {
                    mLoadDialogCallback?.showLoading(mActivity)
                }
            }
        }
    }

    /**
     * Does nothing with the SDK if no configurator has been stored, but still notifies every
     * listener in PlPageListenerRegistry.
     */
    fun closeLoginPage() {
        PhoneLoginUi.loginConfig?.authHelper?.quitLoginPage()
        for (l in PlPageListenerRegistry.getListeners()) {
            l.onListener()
        }
    }

    /**
     * Read back through plCallback; a later call replaces the earlier callback.
     */
    fun setLoginCallBack(callback: LoginCallback) {
        mPlCallback = callback
    }

    /**
     * Stored in PhoneLoginUi and read during startOneKeyLogin. Pass -1 for a layout id to keep the
     * bundled layout for that UI type.
     */
    fun setOneKeyUiLayout(
        @StyleRes oneKeyStyleId: Int,
        @LayoutRes oneKeyLayoutId: Int,
        @LayoutRes twoKeyLayoutId: Int
    ) {

        PhoneLoginUi.oneKeyUiLayout = (OneKeyUiLayout(oneKeyStyleId, oneKeyLayoutId, twoKeyLayoutId))
    }

    /**
     * Takes effect only for startOneKeyLogin calls made afterwards.
     */
    fun setOwnLoadingDialog(callback: LoadDialogCallback) {
        mLoadDialogCallback = callback
    }

    /**
     * Opens an agreement page; bundle holds "url" and "title".
     */
    fun openLoginWebpage(activity: Activity, bundle: Bundle) {
        // Every entry in the bundle is copied into the intent's extras, so the web activity reads
        // them from its own intent.
        activity.startActivity(Intent(activity, PhoneLoginWebClientActivity::class.java).putExtras(bundle))
    }

    /** System property with the login server's base URL; unset, the built-in host is used. */
    const val HOST_PROPERTY = "app.host.login"
}
