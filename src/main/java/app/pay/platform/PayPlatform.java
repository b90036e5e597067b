/*
 * A payment channel that starts a pay for a PayRequest; pay forwards to startPay, and handleResult
 * does nothing unless overridden.
 */
package app.pay.platform;

import java.util.List;

import team.pay.model.Sku;

/** 支付渠道（0 微信、1 支付宝） */
public interface PayPlatform {
    int getType();

    void startPay(PayRequest request, PayCallback callback);

    default void pay(PayRequest request, PayCallback callback) {
        startPay(request, callback);
    }

    /** 商品列表更新时通知各渠道 */
    default void handleResult(boolean forceRefresh, List<Sku> list) {
    }
}
