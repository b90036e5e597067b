/*
 * Handles the result of a join-team request. On success it reports join_team_success with the
 * source, shows a toast, opens the user's team screen and calls onDone. Failures are sorted by
 * exception type and message code into a toast, a team-screen redirect or a reported failure.
 * onDone runs once on every path, so callers can rely on it to finish up.
 */
package app.main.callbacks

import android.widget.Toast
import com.evrelia.camera.R
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.mine.MyTeamActivity
import app.report3.ReportManager
import app.network2.HasTeamException
import app.network2.PayException
import app.network2.RequestException
import app.network2.Resource

class JoinTeamResultHandler(
    private val source: String,
    private val activity: MainActivity,
    private val onDone: () -> Unit
) : (Resource<Unit>) -> Unit {

    override fun invoke(result: Resource<Unit>) {
        if (result is Resource.Success) {
            ReportManager.reportEvent("join_team_success", "source", source)
            Toast.makeText(activity, R.string.join_team_success, Toast.LENGTH_SHORT).show()
            MyTeamActivity.Launcher.start(activity, false)
            onDone()
            return
        }
        // A result that is neither Success nor Failure, such as Loading, gives a null exception
        // here and ends in the network_error toast with an "unknown" failure report.
        when (val exception = (result as? Resource.Failure)?.exception) {
            is PayException -> {
                Toast.makeText(activity, R.string.has_join_other_team, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Error code 80 shows the same message and skips the failure report
                if (exception is RequestException && exception.message == "80") {
                    Toast.makeText(activity, R.string.has_join_other_team, Toast.LENGTH_SHORT).show()
                    onDone()
                    return
                }
                if (exception is HasTeamException) {
                    MyTeamActivity.Launcher.start(activity, false)
                } else {
                    // Codes 9200 and 9201 pick specific texts; any other message, including null,
                    // shows network_error.
                    val messageResId = when (exception?.message) {
                        "9200" -> R.string.invite_id_not_found
                        "9201" -> R.string.code_invalid
                        else -> R.string.network_error
                    }
                    ReportManager.reportEvent("fail", "join_team_fail", exception?.message ?: "unknown")
                    Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
                }
            }
        }
        onDone()
    }
}
