/*
 * Callback that adds a no-argument onSuccess to the start and error events of WxLoginListener.
 */
package app.pay.core;

public interface CompletionCallback extends WxLoginListener {
    @Override
    void onError(int i, String str);

    void onSuccess();
}
