/*
 * Reads the oldest rows from "report_event" and turns each into a map of key, ts and optional ext.
 * It posts them as one JSON array to the URL built by ParamsBuilder. The static requesting flag
 * keeps only one batch in flight. Success deletes exactly the sent row ids and calls flushReports
 * again; failure reposts flushTask. For example, 45 queued rows go up as 20, 20 and 5, after which
 * the empty table only logs.
 */
package app.report2;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.report.FunReportLogger;

/**
 * Uploads the queued xh events, 20 at a time, to the report server. Sent rows are deleted on
 * success and the next batch follows; a failure keeps them and tries again after 30 s.
 */
public final class ReportFlushTask implements Runnable {
    private static final int BATCH = 20;
    static boolean requesting;

    @Override
    public void run() {
        // While a batch is in flight its rows are still in the table, so running again would send
        // them twice.
        if (requesting) return;
        List<PendingEvent> list = EventDatabase.getInstance(SdkState.application).queryEvents("report_event", String.valueOf(BATCH));
        if (list.isEmpty()) {
            FunReportLogger.logDebug("The xh report data is empty");
            return;
        }
        // ids records exactly the rows sent, so rows inserted meanwhile survive the delete and go
        // in a later batch.
        final ArrayList<Long> ids = new ArrayList<>();
        List<Map<String, Object>> body = new ArrayList<>();
        for (PendingEvent event : list) {
            Map<String, Object> item = new HashMap<>();
            item.put("key", event.eventId);
            item.put("ts", event.createdAt);
            if (event.attributes != null) item.put("ext", event.attributes);
            body.add(item);
            ids.add(event.rowId);
        }
        String url = ParamsBuilder.buildUrl(SdkState.application, SdkState.getBaseUrl() + "/report");
        requesting = true;
        new ReportRequest(url, new JSONArray(body), new ReportRequest.ResponseCallback() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                // Deletion and the follow-up flush are posted to ReportDispatcher.handler rather
                // than run on the callback's thread.
                ReportDispatcher.handler.post(() -> {
                    requesting = false;
                    EventDatabase.getInstance(SdkState.application).deleteEvents("report_event", ids);
                    // Also picks up events queued while this batch was in flight (their flush was skipped).
                    ReportDispatcher.flushReports();
                });
            }

            @Override
            public void onError(int code) {
                requesting = false;
                ReportDispatcher.handler.postDelayed(ReportDispatcher.flushTask, 30000L);
            }
        }).sendAsync();
    }
}
