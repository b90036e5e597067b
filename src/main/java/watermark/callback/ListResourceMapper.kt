/*
 * Returns the location_permission string id for any list, ignoring its contents.
 */
package watermark.callback

import com.evrelia.camera.R

object ListResourceMapper : (List<*>) -> Int {
    override fun invoke(permissions: List<*>): Int = R.string.location_permission
}
