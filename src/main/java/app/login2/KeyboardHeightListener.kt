/*
 * A single-method interface, so callers can pass a lambda for height changes.
 */
package app.login2

/**
 * Receives the soft keyboard height in pixels; 0 when the keyboard is hidden.
 */
fun interface KeyboardHeightListener {
    fun onHeight(height: Int)
}
