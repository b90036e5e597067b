/*
 * On invocation, updates the main activity's permission view, same as refresh.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity

class MainActivityResumeAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.updatePermissionView()
    }
}
