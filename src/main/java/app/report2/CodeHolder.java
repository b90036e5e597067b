/*
 * Wraps a single int code in an immutable holder.
 */
package app.report2;

public final class CodeHolder {
    public final int value;
    public CodeHolder(int code) {
        this.value = code;
    }
}
