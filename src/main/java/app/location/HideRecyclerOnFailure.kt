/*
 * Failure callback that hides the location list's content view and removes it from layout.
 */
package app.location

import android.view.View
import com.evrelia.camera.location.LocationListActivity

class HideRecyclerOnFailure(val activity: LocationListActivity) : Function0<Unit> {
    override fun invoke() {
        activity.binding.content.visibility = View.GONE
    }
}
