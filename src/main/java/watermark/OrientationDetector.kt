/*
 * The listener delivers angles from 0 to 359, or the unknown value, and only after enable() has
 * been called on it.
 */
package watermark

import android.content.Context
import android.view.OrientationEventListener
import com.evrelia.camera.watermark.ui.WaterMarkShowAreaView

/**
 * Buckets the device angle into the three ways the overlay draws and tells the view when the
 * bucket changes. 90° (left side up) draws LANDSCAPE_RIGHT, 270° LANDSCAPE_LEFT; face-up (-1)
 * keeps the last bucket.
 */
class OrientationDetector(context: Context, private val view: WaterMarkShowAreaView) :
    OrientationEventListener(context) {

    /**
     * The bucket starts at PORTRAIT, so a first reading in portrait sends nothing to the view.
     */
    private var last = Orientation.PORTRAIT

    override fun onOrientationChanged(angle: Int) {
        if (angle == ORIENTATION_UNKNOWN) return
        // The ranges are half-open: 135, 315 and 180 (upside down) all fall through to PORTRAIT,
        // while 100 gives LANDSCAPE_RIGHT.
        val orientation = when (angle) {
            in 45 until 135 -> Orientation.LANDSCAPE_RIGHT
            in 225 until 315 -> Orientation.LANDSCAPE_LEFT
            else -> Orientation.PORTRAIT
        }
        // Only a change of bucket reaches the view, so steady readings do not redraw it.
        if (orientation != last) {
            last = orientation
            view.onOrientationChanged(orientation)
        }
    }
}
