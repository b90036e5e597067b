package app.report2;

/**
 * Flushes queued reports through ReportDispatcher at once.
 */
public final class FlushTask implements Runnable {
    @Override
    public void run() {
        ReportDispatcher.flushReports();
    }
}
