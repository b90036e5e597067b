/*
 * Every failure report ends in onFailed: fail forwards to it, and the static helpers skip a null
 * callback.
 */
package app.pay.platform;

/** 支付渠道的结果回调：成功，或失败码（-1 失败、-2 取消、-3 参数错误、-4 签约失败、-10 未安装、-99 无页面） */
public interface PayCallback {
    void onSuccess();

    void onFailed(int code);

    default void fail(int code) {
        onFailed(code);
    }

    static void notify(PayCallback callback, int code) {
        if (callback != null) callback.onFailed(code);
    }

    static void notifyFailure(PayCallback callback, int code) {
        notify(callback, code);
    }
}
