/*
 * Holds one static boolean switch that starts as false.
 */
package app.report2;

public final class ReportFlags {
    public static boolean enabled = false;
}
