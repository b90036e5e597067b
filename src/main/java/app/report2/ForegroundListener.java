/*
 * One callback receiving the new foreground state as a boolean.
 */
package app.report2;

/**
 * Told by ForegroundNotifier when the app moves to or from the foreground.
 */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
