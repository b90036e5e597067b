/*
 * Returns one fifth of the screen width that DisplayUtils reports; 1080 gives 216.
 */
package watermark

import android.content.Context
import app.network2.DisplayUtils

class WidthFractionProvider(private val context: Context) : () -> Int {
    override fun invoke(): Int = (DisplayUtils.screenWidth(context) * 0.2f).toInt()
}
