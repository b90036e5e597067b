/*
 * One stored event row as read back from the database, keeping its row id so it can be deleted
 * after sending.
 */
package app.report2;

import java.util.HashMap;
import java.util.Map;

public final class PendingEvent {
    public final long rowId;
    public final String eventId;
    public final long createdAt;
    public final Map<String, Object> attributes;

    /**
     * attributes may be null, in which case BehaviorReportTask leaves the attributes key out.
     */
    public PendingEvent(long rowId, String eventId, long createdAt, HashMap<String, Object> attributes) {
        this.rowId = rowId;
        this.eventId = eventId;
        this.createdAt = createdAt;
        this.attributes = attributes;
    }
}
