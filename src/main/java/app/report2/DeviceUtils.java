/*
 * Reads device facts for report parameters. getNetworkType maps the active network to a small code
 * and turns any failure into 0. getChannel reads a manifest meta-data string and turns any failure
 * into an empty string. The two HarmonyOS fields start null.
 */
package app.report2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * Device values the report parameters carry, with the cached ones ParamsBuilder fills in.
 */
public final class DeviceUtils {
    /** -1 until read. */
    public static long firstInstallTime = -1L;
    /**
     * Boxed, so it can stay null until a value is stored.
     */
    public static Boolean isHarmonyOs;
    public static String harmonyOsVersion;

    private DeviceUtils() {
    }

    /** 0 none or unknown, 1 Wi-Fi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other (ethernet, unknown mobile). */
    @SuppressWarnings("MissingPermission")
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a connectivity service or an active network the capabilities are null, which
            // gives 0.
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) return 0;
            // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports
            // counts as 1.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 1;
            // Any other non-cellular transport gives 6 without asking TelephonyManager.
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return 6;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Groups radio types by generation: an HSPA+ link (NETWORK_TYPE_HSPAP) gives 3, LTE
            // gives 4, NR gives 5, and unlisted or newer types fall to 6.
            switch (tm.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                default:
                    return 6;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** The build channel from the manifest's "app.build.channel" meta-data, "" when absent. */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled; a missing bundle and a missing
            // key both give the empty default.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? "" : meta.getString("app.build.channel", "");
        } catch (Exception e) {
            return "";
        }
    }
}
