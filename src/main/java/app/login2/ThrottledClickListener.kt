/*
 * Subclasses call throttled() at the top of onClick and return when it is true.
 */
package app.login2

import android.os.SystemClock
import android.view.View

/**
 * Click listener with an interval: throttled() tells a click that comes less than intervalMs after
 * the last accepted one.
 */
abstract class ThrottledClickListener(private val intervalMs: Int) : View.OnClickListener {
    private var lastClick = 0L

    abstract override fun onClick(view: View)

    protected fun throttled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A lastClick of 0 means no click has been accepted yet, so the first click always passes.
        // With a 500 ms interval, clicks at 1000 and 1300 give false then true, and lastClick
        // stays at 1000.
        if (lastClick != 0L && now - lastClick < intervalMs) return true
        lastClick = now
        return false
    }
}
