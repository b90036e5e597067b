/*
 * Builds a GET URL by appending a query string of device, app, network, session and attribution
 * fields to the given URL. Values that are costly to get or fixed for the process are computed on
 * first use and cached in static fields here and in DeviceUtils, ProcessUtils and
 * AccessibilityUtils; later calls reuse them. The encrypted id fields are shared with
 * BehaviorReportTask, which fills and reads the same caches. RetryUploader calls buildUrl once per
 * retry attempt.
 */
package app.report2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fun.openid.sdk.FunOpenIDSdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.report.FunReportLogger;

public final class ParamsBuilder {
    /**
     * Encrypted Android ID, computed on first need and kept while non-empty.
     */
    public static String androidIdCode;
    /**
     * Encrypted OAID, set from the first non-empty OAID seen and kept afterwards.
     */
    public static String oaidCode;

    public static String buildUrl(Context context, String url) {
        StringBuilder sb = new StringBuilder(url);
        // 判断是否有参数
        if (url.contains("?"))
            sb.append("&");
        else
            sb.append("?");
        // A HashMap, so the order of parameters in the URL is not fixed.
        Map<String, Object> queryParams = new HashMap<>();
        // 配置手机分辨率
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        queryParams.put("w", dm.widthPixels);
        queryParams.put("h", dm.heightPixels);
        queryParams.put("model", Build.MODEL);
        queryParams.put("manu", Build.MANUFACTURER);
        queryParams.put("brand", Build.BRAND);
        queryParams.put("sysv", Build.VERSION.SDK_INT);
        queryParams.put("local", Locale.getDefault().getCountry());
        queryParams.put("opcode", SdkState.getIdProvider().getOpCode());

        queryParams.put("net", DeviceUtils.getNetworkType(context));
        queryParams.put("sdkna", "4.0.7");
        queryParams.put("appv", FunOpenIDSdk.getAppVersionCode(context));
        queryParams.put("appvn", FunOpenIDSdk.getAppVersionName(context));
        queryParams.put("app", context.getPackageName());
        // anid and oaid go out empty here; the identifiers are sent only in encrypted form as
        // a_code and o_code.
        queryParams.put("anid", "");
        queryParams.put("oaid", "");

        if (TextUtils.isEmpty(androidIdCode))
            androidIdCode = FunOpenIDSdk.getAESEncrypt(SdkState.getIdProvider().getAndroidId());
        queryParams.put("a_code", androidIdCode);

        // oaid加密字段
        String oaidCode = "";
        if (!TextUtils.isEmpty(SdkState.oaid)) {
            if (TextUtils.isEmpty(ParamsBuilder.oaidCode)) ParamsBuilder.oaidCode = FunOpenIDSdk.getAESEncrypt(SdkState.oaid);
            oaidCode = ParamsBuilder.oaidCode;
        }
        queryParams.put("o_code", oaidCode);

        // refresh runs on every build, before the installer field below is read.
        SdkState.getIdProvider().refresh();
        if (!TextUtils.isEmpty(""))
            queryParams.put("mac", "");
        queryParams.put("tk", SdkState.sessionInfo != null ? SdkState.sessionInfo.token : "");
        queryParams.put("plat", "android");
        queryParams.put("channel", DeviceUtils.getChannel(context));
        long firstInstallTime = DeviceUtils.firstInstallTime;
        // A value of -1 or below means not yet read; a missing package stores 0, so the lookup is
        // not repeated.
        if (firstInstallTime <= -1L) {
            try {
                DeviceUtils.firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                FunReportLogger.logDebug("getFirstInstallTime firstInstallTime = " + DeviceUtils.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                DeviceUtils.firstInstallTime = 0L;
            }
            firstInstallTime = DeviceUtils.firstInstallTime;
        }
        queryParams.put("fis", firstInstallTime);
        queryParams.put("installer", SdkState.getIdProvider().getInstaller());
        // 时间戳（精确到毫秒）
        queryParams.put("ts", System.currentTimeMillis());
        // 拿到本地的harmony OS VC
        if (DeviceUtils.isHarmonyOs == null) {
            try {
                Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx);
                DeviceUtils.isHarmonyOs = osBrand != null && "Harmony".equalsIgnoreCase(osBrand.toString());
            } catch (Throwable e) {
                DeviceUtils.isHarmonyOs = Boolean.FALSE;
            }
        }
        // isHarmonyOs is non-null here, since the block above assigns it on every path.
        if (DeviceUtils.isHarmonyOs) {
            if (DeviceUtils.harmonyOsVersion == null) {
                String osVersion;
                try {
                    Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                    osVersion = (String) systemProperties.getDeclaredMethod("get", String.class)
                            .invoke(systemProperties, "hw_sc.build.platform.version");
                    // A null or empty property is stored as "", so the lookup also runs only once
                    // when it finds nothing.
                    if (TextUtils.isEmpty(osVersion)) {
                        osVersion = "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    osVersion = "";
                }
                DeviceUtils.harmonyOsVersion = osVersion;
            }
            queryParams.put("harmony_os_vc", DeviceUtils.harmonyOsVersion);
        }

        ChannelConfig channelConfig = AppSettings.getChannelConfig();
        if (channelConfig != null) {
            // Each of the four fields is sent as "" when empty or null; none is sent when there is
            // no config.
            queryParams.put("cid", TextUtils.isEmpty(channelConfig.channel) ? "" : channelConfig.channel);
            queryParams.put("ad_cpid", TextUtils.isEmpty(channelConfig.campaignId) ? "" : channelConfig.campaignId);
            queryParams.put("ad_aid", TextUtils.isEmpty(channelConfig.adId) ? "" : channelConfig.adId);
            queryParams.put("ad_cid", TextUtils.isEmpty(channelConfig.creativeId) ? "" : channelConfig.creativeId);
        }
        if (!TextUtils.isEmpty(null))
            queryParams.put("accessToken", null);

        // Root state is computed once per process: ro.secure equal to "0" counts as rooted without
        // calling isRooted.
        Boolean rooted = ProcessUtils.rootedCache;
        if (rooted == null) {
            String secure = ProcessUtils.getSystemProperty("ro.secure");
            rooted = "0".equals(secure) || ProcessUtils.isRooted();
            ProcessUtils.rootedCache = rooted;
        }
        queryParams.put("root", rooted.booleanValue());
        // vpn and vpn2 come from the two separate checks in NetworkUtils and can differ.
        queryParams.put("vpn", NetworkUtils.isVpnConnected(SdkState.application));

        boolean hasVpn = NetworkUtils.hasVpnInterface();
        queryParams.put("vpn2", hasVpn);

        // Read with a default of 0, so a missing setting reports adb=false.
        int adb = Settings.Secure.getInt(SdkState.application.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0);
        queryParams.put("adb", adb != 0);

        Application application = SdkState.application;
        Boolean accessibilityEnabled = AccessibilityUtils.accessibilityEnabled;
        // On first use the flag is cached as true when at least one enabled service is listed; the
        // assignment inside the expression fills the cache.
        queryParams.put("a11y", accessibilityEnabled != null ? accessibilityEnabled.booleanValue()
                : (AccessibilityUtils.accessibilityEnabled = Boolean.valueOf(!AccessibilityUtils.getEnabledServices(application).isEmpty())).booleanValue());

        if (!TextUtils.isEmpty(null)) {
            queryParams.put("userId", null);
        }
        String channelId = SdkState.getChannelId();
        if (!TextUtils.isEmpty(channelId)) queryParams.put("jchannel", channelId);
        for (Map.Entry<String, Object> stringObjectEntry : queryParams.entrySet()) {
            sb.append(stringObjectEntry.getKey());
            sb.append("=");
            Object value = stringObjectEntry.getValue();
            // Only strings are encoded; numbers and booleans append their text, such as w=1080 or
            // root=false, and a null value appends the text null.
            if (value instanceof String) value = Uri.encode((String) value);
            sb.append(value);
            sb.append("&");
        }
        // Removes the trailing "&"; the map always has entries, so a separator is always there.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
