/*
 * Forwards a click only if more than intervalMillis has passed since the last forwarded click.
 * Listeners that share one LongRef debounce together.
 */
package app.network2

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.element > intervalMillis) {
            lastClickTime.element = currentTime
            onClick(v)
        }
    }
}
