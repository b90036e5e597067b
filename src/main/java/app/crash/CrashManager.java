package app.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
// Bugly's own internals: aa client info, ac strategy manager, ai upload manager, ak task handler,
// ap utils, as crash store, av Java crash handler, ay ANR monitor, w database helper.
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.ac;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.ap;
import com.tencent.bugly.proguard.as;
import com.tencent.bugly.proguard.av;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.w;

/**
 * Per-process crash manager. The constructor wires together the store, the reporter, the shared
 * native crash handler and the crash monitor.
 */
public final class CrashManager {
    public static CrashManager instance;

    public final Context context;
    public final ak config;
    public final as store;

    public final av reporter;
    public final NativeCrashHandler nativeCrashHandler;
    public final ay monitor;

    public static int sdkVersion;

    public CrashManager(Context context, ak config) {
        sdkVersion = 1004;
        this.context = ap.a(context);

        ac strategyManager = ac.a();
        this.config = config;
        ai uploadManager = ai.a();
        w database = w.a();
        this.store = new as(this.context, uploadManager, database, strategyManager, null);

        aa clientInfo = aa.a(this.context);
        this.reporter = new av(this.context, this.store, strategyManager, clientInfo);

        NativeCrashHandler handler;
        // The native handler is a class-wide single instance. Later managers reuse it, along with
        // whatever context and store it was first built with.
        // getInstance builds it on the first call only (not debug, default dump path).
        handler = NativeCrashHandler.getInstance(this.context, clientInfo, this.store, strategyManager, config, false, null);
        this.nativeCrashHandler = handler;
        clientInfo.N = this.nativeCrashHandler;
        if (ay.f == null) {
            ay.f = new ay(this.context, strategyManager, clientInfo, config, this.store);
        }
        this.monitor = ay.f;
    }

    /**
     * Only the first call builds the manager; later calls ignore their context argument.
     */
    public static synchronized CrashManager getOrCreateInstance(Context context) {
        CrashManager crashManager;
        synchronized (CrashManager.class) {

            if (instance == null) {
                instance = new CrashManager(context, ak.a());
            }
            crashManager = instance;
        }
        return crashManager;
    }

    /**
     * Returns null until getOrCreateInstance has run.
     */
    public static synchronized CrashManager getInstance() {
        CrashManager crashManager;
        synchronized (CrashManager.class) {
            crashManager = instance;
        }
        return crashManager;
    }
}
