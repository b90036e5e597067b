package app.di;

public final class BooleanConstants {
    public static final Boolean FALSE = false;
    public static final Boolean TRUE = true;
    /**
     * DEFAULT is assigned from FALSE, so both refer to the same boxed object.
     */
    public static final Boolean DEFAULT = FALSE;
}
