/*
 * Maps integer keys to PayPlatform handlers: key 0 is WeChatPayHandler and key 1 is
 * PaySignChecker. The map is mutable, and getPlatforms returns the same shared instance, so a
 * change made through it is seen by every caller.
 */
package app.pay.core;

import java.util.Map;

import app.pay.platform.PayPlatform;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PlatformRegistry {
    public static final Map<Integer, PayPlatform> handlers = MapsKt.mutableMapOf(TuplesKt.to(Integer.valueOf(0), WeChatPayHandler.INSTANCE), TuplesKt.to(Integer.valueOf(1), PaySignChecker.INSTANCE));

    public static Map<Integer, PayPlatform> getPlatforms() {
        return handlers;
    }
}
