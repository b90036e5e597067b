/*
 * Converts dp to whole pixels, caching the display density on first use.
 */
package app.picker.ui

import android.content.Context
import kotlin.jvm.JvmStatic

object DensityUtils {
  @JvmField
  var density: Float = 0.0f

  @JvmStatic
  fun dpToPx(context: Context, dpValue: Float): Int {
    if (dpValue <= 0.0f) return 0
    // screen density is read once and cached
    if (density == 0.0f) {
      density = context.resources.displayMetrics.density
    }
    val scale = density
    // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
  }
}
