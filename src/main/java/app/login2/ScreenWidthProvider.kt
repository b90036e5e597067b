/*
 * Returns the screen width in pixels from the application's WindowManager and picks the API by SDK
 * level. The older path measures the full display, including system bars.
 */
package app.login2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

object ScreenWidthProvider : () -> Int {

    override fun invoke(): Int {
        val windowManager = PhoneLoginHelper.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the current window bounds, before that the real display size.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            // getRealSize fills the Point in place, and only its x is returned.
            val screenSize = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(screenSize)
            screenSize.x
        }
    }
}
