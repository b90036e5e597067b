/*
 * Collects device, app and user values that requests send as headers. Most fields are Kotlin Lazy
 * values built from provider functions, so each provider runs once, on the first .value access,
 * and the result is cached for the process. sdkVersionString, osName and channel are read when the
 * object initializes. getCurrentAppLanguage maps the app's current-language resource string to a
 * code through DeviceUtils.languages.
 */
package app.login2

import android.os.Build
import android.text.TextUtils
import app.ui.util.DeviceUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

/**
 * 设备信息工具类
 */
object DeviceInfo{

    /**
     * 屏幕高度
     */
    @JvmField
    val screenHeight = lazy(ScreenHeightProvider)

    /**
     * 屏幕宽度
     */
    @JvmField
    val screenWidth = lazy(ScreenWidthProvider)

    /**
     * 设备型号
     */
    @JvmField
    val deviceModel = lazy(DeviceModelProvider)

    /**
     * 设备厂商
     */
    @JvmField
    val deviceVendor = lazy(BrandGetter)

    /**
     * API版本号
     */
    @JvmField
    val sdkVersion = lazy(SystemVersionProvider)

    /**
     * 屏幕dpi
     */
    @JvmField
    val screenDpi = lazy(ScreenDpiProvider)

    /**
     * 包名
     */
    @JvmField
    val packageName = lazy(PackageNameProvider)

    /**
     * 版本号
     */
    @JvmField
    val appVersionCode = lazy(AppVersionCodeProvider)

    /**
     * 版本名称
     */
    @JvmField
    val appVersionName = lazy(AppVersionNameProvider)

    /**
     * SDK版本号
     */
    @JvmField
    val sdkVersionString = Build.VERSION.SDK_INT.toString()

    /**
     * 手机语言代码
     */
    @JvmField
    val languageCode = lazy(PhoneChannelProvider)

    /**
     * 用户凭证token
     */
    @JvmField
    val token = lazy(TokenProvider)

    /**
     * 操作系统
     */
    @JvmField
    val osName = "android"

    /**
     * 运营商id
     */
    @JvmField
    val operator = lazy(SimOperatorReader)

    /**
     * IMEI
     */
    @JvmField
    val imei = lazy(ImeiReader)

    /**
     * IMEI的md5
     */
    @JvmField
    val imeiMd5 = lazy(ImeiMd5Provider)

    /**
     * 渠道
     */
    @JvmField
    val channel = PhoneLoginHelper.params.reserved

    /**
     * 获取当前应用语言
     */
    fun getCurrentAppLanguage(): String{
        val pl_current_language = DeviceUtils.getString2(R.string.pl_current_language)
        val languages = DeviceUtils.languages
        // Returned unchanged when no entry matches, including when languages is empty.
        var currentLanguage = "English"

        for (l in languages){
            // Matches the concatenation of fields 1 and 2 against the resource value. For example,
            // fields "pt" and "BR" match "ptBR" and give "pt-BR", while an empty field 2 gives
            // field 1 alone.
            if(TextUtils.equals(l[1]+l[2],pl_current_language)){
                currentLanguage = if (TextUtils.isEmpty(l[2])) {
                    l[1]
                }else{
                    "${l[1]}-${l[2]}"
                }
                // Stops at the first match, so an earlier entry with the same concatenation wins.
                break
            }
        }

        return currentLanguage
    }
}
