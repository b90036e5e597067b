package app.report2;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

public final class ReportDispatcher {

    public static Handler handler;

    public static boolean flag;

    public static final ReportFlushTask flushTask = new ReportFlushTask();

    /**
     * Creates the "xh_report" worker thread on first use. Each report is posted to it, and when
     * SdkState.realtime is set the flush is pushed back to one second after the latest report.
     */
    public static void enqueueReport(String name, long time, Map<String, Object> params) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");

            thread.start();

            handler = new Handler(thread.getLooper());
        }

        handler.post(new ReportTask(name, time, params));

        if (SdkState.realtime) {
            handler.removeCallbacks(flushTask);
            handler.postDelayed(flushTask, 1000L);
        }
    }

    /**
     * Runs the flush at once instead of after the delay, and removes any delayed copy first so it
     * runs only once.
     */
    public static void flushReports() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("xh_report");

            thread.start();

            handler = new Handler(thread.getLooper());
        }

        if (SdkState.realtime) {
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }

    public static final FlushTask listener = new FlushTask();
}
