/*
 * Asks DeviceUtils for the keyboard height after every global layout and forwards only changes, so
 * layout passes with an unchanged keyboard report nothing.
 */
package app.login2

import android.view.ViewTreeObserver
import android.view.Window
import app.ui.util.DeviceUtils

/**
 * Reports the keyboard height on each layout pass in which it changed; lastHeight[0] holds the
 * height reported last.
 */
class KeyboardLayoutListener(
    private val window: Window,
    private val lastHeight: IntArray,
    private val listener: KeyboardHeightListener?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = DeviceUtils.getKeyboardHeight(window)
        // lastHeight is a one-element array the creator also holds. For example, heights 0, 640,
        // 640 give a single report of 640. The value is stored even when listener is null.
        if (lastHeight[0] != height) {
            listener?.onHeight(height)
            lastHeight[0] = height
        }
    }
}
