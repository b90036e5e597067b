/*
 * Maps any list of permission names to the location_permission string id.
 */
package watermark.callback

import com.evrelia.camera.R

object ResourceIdProvider : (List<String>) -> Int {
    override fun invoke(permissions: List<String>): Int = R.string.location_permission
}
