package app.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.common.CommonUtils;
import app.common.CoroutineLauncher;
import app.common.TaskHandler;
import app.common.UploadManager;
import app.monitor.CrashMonitor;
import app.store.ClientInfo;
import app.strategy.StrategyManager;

/**
 * Per-process crash manager. The constructor wires together the store, the reporter, the shared
 * native crash handler and the crash monitor.
 */
public final class CrashManager {
    public static CrashManager instance;

    public final Context context;
    public final TaskHandler config;
    public final CrashStore store;

    public final PayReporter reporter;
    public final NativeCrashHandler nativeCrashHandler;
    public final CrashMonitor monitor;

    public static int sdkVersion;

    public CrashManager(Context context, TaskHandler config) {
        sdkVersion = 1004;
        this.context = CommonUtils.toAppContext(context);

        StrategyManager strategyManager = StrategyManager.getInstance();
        this.config = config;
        UploadManager uploadManager = UploadManager.getInstance();
        CoroutineLauncher.getInstance();
        this.store = new CrashStore(this.context, uploadManager, strategyManager);

        ClientInfo clientInfo = ClientInfo.getInstance(this.context);
        this.reporter = new PayReporter(this.context, clientInfo, strategyManager, this.store);

        NativeCrashHandler handler;
        // The native handler is a class-wide single instance. Later managers reuse it, along with
        // whatever context and store it was first built with.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.k == null) {
                NativeCrashHandler.k = new NativeCrashHandler(this.context, clientInfo, this.store, config);
            }
            handler = NativeCrashHandler.k;
        }
        this.nativeCrashHandler = handler;
        clientInfo.nativeCrashHandler = this.nativeCrashHandler;
        if (CrashMonitor.instance == null) {
            CrashMonitor.instance = new CrashMonitor(this.context, clientInfo, config, this.store);
        }
        this.monitor = CrashMonitor.instance;
    }

    /**
     * Only the first call builds the manager; later calls ignore their context argument.
     */
    public static synchronized CrashManager getOrCreateInstance(Context context) {
        CrashManager crashManager;
        synchronized (CrashManager.class) {

            if (instance == null) {
                instance = new CrashManager(context, TaskHandler.getInstance());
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
