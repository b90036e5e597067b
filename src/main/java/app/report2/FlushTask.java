package app.report2;

/**
 * Posted 30 s after a failed behavior upload to flush queued reports through ReportDispatcher.
 */
public final class FlushTask implements Runnable {
    @Override
    public void run() {
        ReportDispatcher.flushReports();
    }
}
