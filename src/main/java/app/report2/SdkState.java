/*
 * Static fields shared across the report package. reportEvent marks the event in AppSettings,
 * queues it through ReportDispatcher and flushes on request. It also applies the stored channel
 * config when the event name equals its jkey. start runs once per process: it sets ready, counts
 * the start, registers the ForegroundNotifier and tells the session listener. It then turns
 * realtime on, starts both config loaders with a 0 delay and flushes queued reports. isDebug and
 * getChannelId allow a null sessionInfo, returning false and null.
 */
package app.report2;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The reporting SDK's process-wide state: the session set by FunReportAdapter, the OAID, the
 * upload switch and the threads requests run on.
 */
public final class SdkState {
    public static Application application;
    public static SessionInfo sessionInfo;
    public static String oaid;

    /** Uploads run only once the SDK has started (the OAID is known). */
    public static boolean realtime;
    public static boolean ready;

    public static ForegroundNotifier foregroundNotifier;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Executor executor = Executors.newCachedThreadPool();

    private static final String DEFAULT_HOST = "https://report.example";

    private SdkState() {
    }

    public static boolean isDebug() {
        return sessionInfo != null && sessionInfo.debugMode;
    }

    public static IdProvider getIdProvider() {
        return sessionInfo.deviceIdProvider;
    }

    public static String getChannelId() {
        return sessionInfo != null ? sessionInfo.channelId : null;
    }

    /** The report server; the "app.host.report" system property points it elsewhere (e.g. 127.0.0.1). */
    public static String getBaseUrl() {
        return System.getProperty("app.host.report", DEFAULT_HOST);
    }

    /**
     * Records that the event happened, queues it on the "xh_report" thread and, when immediate,
     * flushes the queue at once. The event named by the stored jkey starts AppLog.
     */
    public static void reportEvent(String name, Map<String, Object> attributes, boolean immediate) {
        // Marked before queuing, so hasEventOccurred is already true while the event waits for
        // upload.
        AppSettings.markEventOccurred(name);
        ReportDispatcher.enqueueReport(name, System.currentTimeMillis(), attributes);
        if (immediate) ReportDispatcher.flushReports();
        // The stored config is read on every event, so a jkey saved later by the AppLog uploader
        // takes effect with the next matching event.
        ChannelConfig config = AppSettings.getChannelConfig();
        if (config != null && name.equals(config.jkey)) {
            InitConfigLoader.applyInitConfig(config);
        }
    }

    /**
     * Runs once the OAID is known: counts the start, tells the listener, follows the foreground,
     * loads the remote configs and uploads what was queued before.
     */
    public static void start() {
        // ready is set before any other step, so a repeated or re-entrant call returns at once.
        if (ready) return;
        ready = true;
        AppSettings.countStart();
        // The null check keeps the lifecycle callbacks registered only once per process.
        if (foregroundNotifier == null) {
            foregroundNotifier = new ForegroundNotifier();
            application.registerActivityLifecycleCallbacks(foregroundNotifier);
        }
        ReportListener listener = sessionInfo != null ? sessionInfo.listener : null;
        if (listener != null) listener.onStart();
        realtime = true;
        InitConfigLoader.instance.waitForNetwork(0L);
        IbuConfigLoader.instance.waitForNetwork(0L);
        ReportDispatcher.flushReports();
        ReportScheduler.scheduleReport();
    }
}
