/*
 * Starts MainActivity from the application context unless it is already in the foreground.
 */
package app.di

import android.content.Intent
import com.evrelia.camera.MainInitializer
import com.evrelia.camera.main.MainActivity

class MainLauncher(
    val owner: MainInitializer
) : Function0<Unit> {

    override fun invoke() {
        if (!MainActivity.isForeground) {
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            this.owner.app.startActivity(Intent(this.owner.app, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
