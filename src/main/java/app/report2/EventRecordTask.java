/*
 * Stores one behavior event in the local database; it is posted to the report handler thread.
 */
package app.report2;

import java.util.Map;

import app.log.EventCallback;

public final class EventRecordTask implements Runnable {
    public final String eventName;
    public final long timestamp;
    public final Map attributes;


    public EventRecordTask(String eventName, long timestamp, Map attributes) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    @Override
    public void run() {
        EventDatabase database = EventDatabase.getInstance(SdkState.application);
        // Writes into behavior_event, the table BehaviorReportTask reads from; the timestamp is
        // the one captured by the caller.
        database.insertEvent("behavior_event", eventName, timestamp, attributes, new EventCallback(eventName, attributes));
    }
}
