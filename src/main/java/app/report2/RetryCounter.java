/*
 * Mutable holder for one retry count, which starts at zero.
 */
package app.report2;

public final class RetryCounter {
    public int retryCount;
}
