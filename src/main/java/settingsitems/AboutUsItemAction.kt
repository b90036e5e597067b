/*
 * Serves as the tap action of a settings row; each call launches the about screen from the
 * activity it was built with.
 */
package settingsitems

import android.app.Activity
import android.content.Intent
import com.evrelia.camera.AboutActivity

/** "About us" row: opens AboutActivity. */
class AboutUsItemAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AboutActivity::class.java))
    }
}
