/*
 * Observes request results for MainActivity and shows a long toast only when the result is
 * Resource.Failure. Every other Resource state is ignored.
 */
package app.main.callbacks

import android.widget.Toast
import app.network2.Resource
import com.evrelia.camera.R
import com.evrelia.camera.main.MainActivity

internal class MainActivityToastLambda(
    private val activity: MainActivity
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Failure) {
            Toast.makeText(
                activity,
                R.string.mzsyxj_app_photo_syn_fail,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
