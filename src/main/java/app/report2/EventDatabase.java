/*
 * A singleton SQLite helper with two identical tables holding an autoincrement id, event id,
 * timestamp and JSON attribute text. insertEvent writes one row and reports success to its
 * callback. queryEvents reads the oldest rows first up to a limit and rebuilds the attribute maps,
 * and deleteEvents removes rows by id. ReportTask inserts into "report_event"; ReportFlushTask
 * queries it and passes the returned ids back for deletion.
 */
package app.report2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.log.EventCallback;

/**
 * Stores events until they are uploaded: "behavior_event" for behaviour events, "report_event"
 * for the queued xh events. Attributes are kept as JSON text.
 */
public final class EventDatabase extends SQLiteOpenHelper {
    private static EventDatabase instance;

    private EventDatabase(Context context) {
        super(context, "fun_report_event.db", null, 1);
    }

    public static synchronized EventDatabase getInstance(Context context) {
        // Keeps the application context, so the shared helper never holds an activity that was
        // passed in.
        if (instance == null) instance = new EventDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"behavior_event", "report_event"}) {
            // Table names are fixed here; the other methods put their table argument straight into
            // SQL, so it must be one of these two.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id TEXT, ts INTEGER, attrs TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertEvent(String table, String eventId, long ts, Map attributes, EventCallback callback) {
        ContentValues values = new ContentValues();
        values.put("event_id", eventId);
        values.put("ts", ts);
        // A null attribute map stores SQL NULL, which queryEvents turns back into a null map
        // rather than an empty one.
        if (attributes != null) values.put("attrs", new JSONObject(attributes).toString());
        long rowId = getWritableDatabase().insert(table, null, values);
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the callback then
        // gets false.
        if (callback != null) callback.onResult(rowId != -1);
    }

    public List<PendingEvent> queryEvents(String table, String limit) {
        List<PendingEvent> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"_id", "event_id", "ts", "attrs"},
                null, null, null, null, "_id", limit)) {
            while (cursor.moveToNext()) {
                HashMap<String, Object> attrs = null;
                String text = cursor.getString(3);
                if (text != null) {
                    attrs = new HashMap<>();
                    try {
                        JSONObject json = new JSONObject(text);
                        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                            String key = it.next();
                            attrs.put(key, json.get(key));
                        }
                    } catch (Exception ignored) {
                    }
                }
                list.add(new PendingEvent(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), attrs));
            }
        }
        return list;
    }

    public void deleteEvents(String table, List<Long> rowIds) {
        SQLiteDatabase db = getWritableDatabase();
        for (Long id : rowIds) {
            // Runs one DELETE per id; ids already gone simply match no row.
            db.delete(table, "_id = ?", new String[]{String.valueOf(id)});
        }
    }
}
