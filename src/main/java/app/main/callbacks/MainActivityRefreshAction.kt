/*
 * Refreshes the activity's permission view each time it is invoked.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity

class MainActivityRefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.updatePermissionView()
    }
}
