/*
 * Creates one Handler on the main looper when the class loads, so anything posted through
 * mainHandler runs on the UI thread.
 */
package app.pay.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public final class MainThreadHolder {
    public static final Handler mainHandler;

    static {
        Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
