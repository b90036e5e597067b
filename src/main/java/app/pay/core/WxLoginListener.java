/*
 * Base listener for the callbacks here: a start event, and an error carrying an integer code and a
 * message.
 */
package app.pay.core;

public interface WxLoginListener {
    void onError(int i, String str);

    void onStart();
}
