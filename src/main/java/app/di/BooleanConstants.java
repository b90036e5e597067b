package app.di;

public final class BooleanConstants {
    public static final Boolean FALSE = false;
    public static final Boolean TRUE = true;
    /**
     * DEFAULT is assigned from FALSE, so both refer to the same boxed object.
     */
    public static final Boolean DEFAULT = FALSE;
    /** Pay module: whether the purchase page uses the subscription-info (XH) flow. */
    public static final boolean AUTO_RENEWAL_CHECK_XH_ENABLE = false;
    /** Pay module: whether the auto-renewal box on the purchase page starts checked. */
    public static final boolean AUTO_RENEWAL_CHECK = false;
    /**
     * Screenshots of secure sheets (FLAG_SECURE) are allowed only in a debug run, which sets the
     * system property "app.debug" (as config.DebugFlags reads it).
     */
    public static final boolean allowScreenshot = Boolean.getBoolean("app.debug");
}
