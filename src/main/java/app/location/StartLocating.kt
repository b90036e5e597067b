/*
 * Starts locating for the location list activity. On failure the list content is hidden. On
 * success the content is shown again and the adapter's data is replaced with the location's POIs.
 */
package app.location

import android.view.View
import com.evrelia.camera.location.LocationListActivity
import com.evrelia.camera.location.LocationListAdapter

class StartLocating(private val activity: LocationListActivity) : Function0<Unit> {
    override fun invoke() {
        LocationHelper.locate(
            activity,
            onError = HideRecyclerOnFailure(activity),
            onLocate = { location ->
                with(activity) {
                    binding.content.visibility = View.VISIBLE
                    val listAdapter: LocationListAdapter = adapter
                    val poiList = location.poiList
                    // The data is cleared before the null check, so a null POI list leaves the
                    // list empty.
                    listAdapter.data.clear()
                    if (poiList != null) {
                        listAdapter.data.addAll(poiList)
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }
        )
    }
}
