/*
 * Receives the save result of one stored event and writes a debug line with its name, its
 * attributes and success or failure.
 */
package app.log;

import java.util.Map;

import app.report.FunReportLogger;

/**
 * Told whether a stored event was written; logs the outcome with the event's name and attributes.
 */
public final class EventCallback {
    public final String name;
    public final Map attributes;

    public EventCallback(String name, Map attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public void onResult(boolean success) {
        // The attributes are printed through the Map's toString, and a null map prints as null.
        FunReportLogger.logDebug("save event " + name + " " + attributes + (success ? " success" : " failed"));
    }
}
