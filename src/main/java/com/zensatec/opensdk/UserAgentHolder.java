package com.zensatec.opensdk;

/**
 * The user agent that WebViewSetup found for this process.
 */
public final class UserAgentHolder {
    public static volatile String userAgent;

    private UserAgentHolder() {
    }
}
