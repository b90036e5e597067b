/*
 * Shared state for sending behavior batches: one handler thread, the in-flight flag and the
 * reusable send task.
 */
package app.report2;

import android.os.Handler;
import android.os.HandlerThread;

public final class ReportScheduler {

    public static Handler handler;
    public static boolean requesting;

    public static final BehaviorReportTask behaviorReportTask = new BehaviorReportTask();
    public static final FlushTask flushTask = new FlushTask();

    /**
     * Creates the handler thread on first use; in realtime mode, replaces any pending send with
     * one posted at once.
     */
    public static void scheduleReport() {
        if (handler == null) {
            // 创建 Handler
            HandlerThread handlerThread = new HandlerThread("behavior_report");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if (SdkState.realtime) {
            // Removing first keeps the same task from being queued twice.
            handler.removeCallbacks(behaviorReportTask);
            handler.post(behaviorReportTask);
        }
    }
}
