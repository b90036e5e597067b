/*
 * Returns a height in pixels from the application's WindowManager, or 0 when
 * PhoneLoginHelper.application is null.
 */
package app.login2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object ScreenHeightProvider : () -> Int {

    override fun invoke(): Int {
        val context = PhoneLoginHelper.application ?: return 0
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From API level R onward, the height comes from the current window's bounds. Older
        // releases use Display.getRealSize, which also counts system bar areas.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            metrics.bounds.height()
        } else {
            val display = windowManager.defaultDisplay
            val screenSize = Point()
            display.getRealSize(screenSize)
            screenSize.y
        }
    }
}
