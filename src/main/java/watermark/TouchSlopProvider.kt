/*
 * Supplies the scaled touch slop for the context, read again on each call.
 */
package watermark

import android.content.Context
import android.view.ViewConfiguration

class TouchSlopProvider(private val context: Context) : () -> Int {
    override fun invoke(): Int = ViewConfiguration.get(context).scaledTouchSlop
}
