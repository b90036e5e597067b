/*
 * A single-method callback taking one result of any type as Object.
 */
package app.report2;

/**
 * Receives one result, such as the status a sender reports for.
 */
public interface ResultListener {
    void onResult(Object result);
}
