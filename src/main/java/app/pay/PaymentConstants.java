/*
 * Holds payment-module flags: a fixed disabled value and a mutable logging switch.
 */
package app.pay;

public final class PaymentConstants {
    public static final Boolean DISABLED = false;

    /** 调试日志开关，由 PayConfig.logEnable 设置 */
    public static boolean LOG_ENABLED = false;
}
