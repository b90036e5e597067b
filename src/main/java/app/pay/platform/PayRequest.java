/*
 * Immutable holder of the activity, Sku and extra string map for one payment. getPlatform resolves
 * the handler through PlatformRegistry.handlers, keyed by the sku's pay channel.
 */
package app.pay.platform;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.pay.core.PlatformRegistry;
import team.pay.model.Sku;

/** 一次支付请求：发起页面、商品与附加参数 */
public final class PayRequest {
    private final Activity activity;
    private final Sku sku;
    private final Map<String, String> extra;

    public PayRequest(Activity activity, Sku sku, Map<String, String> extra) {
        this.activity = activity;
        this.sku = sku;
        this.extra = extra;
    }

    public Activity getActivity() {
        return activity;
    }

    public Sku getSku() {
        return sku;
    }

    /** 处理该商品支付通道的平台 */
    public PayPlatform getPlatform() {
        return PlatformRegistry.handlers.get(sku.getPayChannel());
    }

    public Map<String, Object> getParams() {
        // Returns a fresh HashMap copy on each call, so callers can change it without touching
        // extra; a null extra stays null.
        return extra == null ? null : new HashMap<String, Object>(extra);
    }
}
