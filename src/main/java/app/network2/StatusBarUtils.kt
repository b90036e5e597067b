/*
 * Looks up the framework's status_bar_height dimension by name at run time. When the resource is
 * not found, the id is 0 and the returned height is 0.
 */
package app.network2

import android.app.Activity
import android.annotation.SuppressLint

/**
 * Height of the system status bar, for the spacer views of pages drawn under it.
 */
object StatusBarUtils {
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
