// Stand-in for com.jy.nethelper.utils.SecretUtils of the private "nethelper" network library (no
// registry serves it): it hands the request-signing secret to app/http/DeviceInfo. Here the secret
// is the system property "app.sign.secret" (empty when unset).
package com.jy.nethelper.utils;

public final class SecretUtils {
    private SecretUtils() {
    }

    public static String getSecret() {
        return System.getProperty("app.sign.secret", "");
    }
}
