/*
 * Process-wide static slot for a cached string; it starts null, and nothing here sets it.
 */
package app.pay.core;

public final class ProcessNameHolder {
    public static String cachedValue;
}
