/*
 * Reads the status bar height, in pixels, from the Android framework's own dimension resource.
 */
package screen

import android.app.Activity

object ScreenUtils {
    /** 状态栏高度（像素）；系统没有提供时为 0 */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        // The dimension is looked up by name in the platform's "android" package.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Alias that delegates to getStatusBarHeight.
     */
    @JvmStatic
    fun statusBarHeight(activity: Activity): Int = getStatusBarHeight(activity)
}
