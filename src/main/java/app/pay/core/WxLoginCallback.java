/*
 * Extends the start and error events with an onSuccess that receives a string.
 */
package app.pay.core;

public interface WxLoginCallback extends WxLoginListener {
    void onSuccess(String str);
}
