/*
 * Holds app build facts shared across the process: cached version strings, an MD5 hex helper and
 * the build channel read from manifest metadata.
 */
package app.pay.core;

import android.content.Context;
import android.os.Bundle;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppInfoUtils {
    /**
     * Filled lazily by QueryParamInterceptor. It stays null until then, or becomes empty if the
     * lookup fails.
     */
    public static String versionCode;
    public static String versionName;

    public static String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : instance.digest()) {
                // OR-ing with 0xffffff00 forces eight hex digits, so substring(6) keeps exactly
                // two with a leading zero: byte 0x0a gives ffffff0a, then 0a. The whole result is
                // 32 lowercase hex characters.
                sb.append(Integer.toHexString((b & 0xff) | 0xffffff00).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readChannel(Context context) {
        try {
            // 128 is PackageManager.GET_META_DATA. A null metaData bundle or an unknown package
            // lands in the catch and yields an empty string, and a missing key also yields empty.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            return bundle.getString("app.build.channel", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
