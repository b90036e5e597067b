/*
 * A mutable holder with one public int code, which defaults to 0.
 */
package app.report2;

/**
 * Passed to ReportListener.onError. code holds the failure code.
 */
public final class ReportError {

    public int code;
}
