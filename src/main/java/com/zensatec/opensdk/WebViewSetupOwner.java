package com.zensatec.opensdk;

import android.content.Context;

/**
 * Runs WebViewSetup once per process, off the main thread.
 */
public final class WebViewSetupOwner {
    private static boolean started;

    private WebViewSetupOwner() {
    }

    public static synchronized void setUp(Context context) {
        if (started) {
            return;
        }
        started = true;
        new Thread(new WebViewSetup(new WebViewSetupOwner(), context.getApplicationContext()), "webview-setup").start();
    }
}
