/*
 * Frames the current template on the photo. The showEditIcon setter stores the flag and applies it
 * to any iv_edit view found among the children. setWatermarkView swaps in the only child and then
 * reapplies the flag.
 */
package app.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrelia.camera.R

/**
 * Holds the template view on the photo; its height is capped by setMaxHeight while the edit sheet
 * covers the screen. The edit icon is the one each template inflates (layout_watermark_view).
 */
class WatermarkFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var showEditIcon: Boolean = true
        set(value) {
            field = value
            // With no template inside, findViewById finds nothing and the flag is only stored.
            findViewById<View>(R.id.iv_edit)?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** Puts the template in, replacing the previous one; the edit icon keeps its state. */
    fun setWatermarkView(view: BaseWatermarkView<*>) {
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Reassigning runs the setter again, so the new template's iv_edit gets the stored
        // visibility.
        showEditIcon = showEditIcon
    }
}
