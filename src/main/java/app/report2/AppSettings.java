/*
 * All reads and writes go to the private "fun_report_sdk" file, opened lazily from
 * SdkState.application, which must be set before the first call. Keys are a prefix plus a name:
 * for example, event "signup" is marked under key_event_occurred_signup. Stored JSON configs come
 * back null when they are missing or cannot be parsed.
 */
package app.report2;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The reporting SDK's preferences: retry counts and times, stored remote configs, which events
 * have happened and how often the SDK has started.
 */
public final class AppSettings {
    private static SharedPreferences prefs;

    private AppSettings() {
    }

    /**
     * Synchronized so the field is assigned once even when several threads make the first call
     * together.
     */
    public static synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = SdkState.application.getSharedPreferences("fun_report_sdk", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getEventCount(String key) {
        return prefs().getInt("key_event_count_" + key, 0);
    }

    public static void saveRetryTime(String key, long time) {
        prefs().edit().putLong("key_retry_time_" + key, time).apply();
    }

    public static JSONObject getIbuConfig() {
        return readJson("key_ibu_config");
    }

    public static ChannelConfig getChannelConfig() {
        JSONObject json = readJson("key_init_config");
        return json == null ? null : ChannelConfig.fromJson(json);
    }

    public static void markEventOccurred(String name) {
        String key = "key_event_occurred_" + name;
        // Reads first, so an event already marked causes no further write.
        if (!prefs().getBoolean(key, false)) prefs().edit().putBoolean(key, true).apply();
    }

    public static boolean hasEventOccurred(String name) {
        return prefs().getBoolean("key_event_occurred_" + name, false);
    }

    static void countStart() {
        // Adds one to the stored count, starting from 0, so the first start stores 1.
        prefs().edit().putInt("key_start_count", prefs().getInt("key_start_count", 0) + 1).apply();
    }

    /** How often the SDK has started in this install (1 on the first start); null until it has started in this process. */
    public static RetryCounter getRetryCounter() {
        // contains tells a never-started install from a stored count, and ready limits the result
        // to a process where start has run.
        if (!SdkState.ready || !prefs().contains("key_start_count")) return null;
        RetryCounter counter = new RetryCounter();
        counter.retryCount = prefs().getInt("key_start_count", 0);
        return counter;
    }

    private static JSONObject readJson(String key) {
        String text = prefs().getString(key, null);
        if (text == null) return null;
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
