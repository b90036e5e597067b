package app.report2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * On success, deletes the sent rows and schedules the next batch at once. On error, keeps the rows
 * and sends the batch again after 30 s. Both paths clear the in-flight flag first.
 */
public final class ReportResponseCallback implements ReportRequest.ResponseCallback {
    public final List events;

    public ReportResponseCallback(ArrayList events) {
        this.events = events;
    }

    @Override
    public void onSuccess(@NonNull JSONObject data) {
        ReportScheduler.requesting = false;
        EventDatabase database = EventDatabase.getInstance(SdkState.application);
        database.deleteEvents("behavior_event", events);
        ReportScheduler.scheduleReport();
    }

    @Override
    public void onError(int code) {
        ReportScheduler.requesting = false;
        ReportScheduler.handler.postDelayed(ReportScheduler.behaviorReportTask, 30000L);
    }
}
