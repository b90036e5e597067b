/*
 * Captures one event's name, time and parameters; running it inserts them as a "report_event" row.
 */
package app.report2;

import java.util.Map;

import app.log.EventCallback;

/**
 * Stores one queued xh event on the "xh_report" thread until ReportFlushTask uploads it.
 */
public final class ReportTask implements Runnable {
    public final String name;
    public final long time;
    public final Map<String, Object> params;

    public ReportTask(String name, long time, Map<String, Object> params) {
        this.name = name;
        this.time = time;
        this.params = params;
    }

    @Override
    public void run() {
        // The stored ts is the time given at construction, not the time the task runs.
        EventDatabase.getInstance(SdkState.application)
                .insertEvent("report_event", name, time, params, new EventCallback(name, params));
    }
}
