/*
 * Gives the thickness in pixels of a grid divider. A fixed size wins when one is given. Otherwise
 * it uses the drawable's intrinsic height for horizontal dividers or its width for vertical ones,
 * and falls back to one dp when the drawable reports none.
 */
package app.griddivider

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import app.grid.GridDivider
import app.grid.GridLayout
import kotlin.math.roundToInt

class PixelDividerSize(
    context: Context,
    @Px @VisibleForTesting val fixedSize: Int?,
) : DividerSizeProvider {
    /**
     * One dp converted for this display and rounded, so a density of 2.625 gives 3 px.
     */
    @Px
    val fallbackPx: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        context.resources.displayMetrics
    ).roundToInt()


    @Px
    override fun getSize(
        grid: GridLayout,
        divider: GridDivider,
        dividerDrawable: Drawable
    ): Int {

        return fixedSize ?: run {
            val dividerSize = if (divider.orientation.isHorizontal()) {
                dividerDrawable.intrinsicHeight
            } else {
                dividerDrawable.intrinsicWidth
            }
            // -1 means the drawable has no intrinsic size
            if (dividerSize == -1) {
                fallbackPx
            } else {
                dividerSize
            }
        }
    }
}
