package app.pay;

public final class PaymentConstants {
    /**
     * Boxed Boolean, the same object as Boolean.FALSE; it is never null.
     */
    public static final Boolean DISABLED = false;
}
