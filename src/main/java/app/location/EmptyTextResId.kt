/*
 * Maps every list, empty or not, to the empty-location-list string resource.
 */
package app.location

import com.evrelia.camera.R

object EmptyTextResId : Function1<List<*>, Int> {
    override fun invoke(list: List<*>): Int {
        return R.string.location_list_empty
    }
}
