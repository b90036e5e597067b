/*
 * Forwards team user info results to a status callback. Only Success is saved to the team session;
 * Success and Loading pass their data, and any other result passes null.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.network.entity.TeamUserInfo
import app.team.TeamSession
import app.network2.Resource

class TeamUserInfoCallback(private val callback: MainActivity.TeamObserver.TeamStatusCallback) : (Resource<TeamUserInfo>) -> Unit {

    override fun invoke(result: Resource<TeamUserInfo>) {
        if (result is Resource.Success) {
            TeamSession.saveTeamUserInfo(result.data)
        }
        callback.invoke(
            when (result) {
                is Resource.Success -> result.data
                is Resource.Loading -> result.data
                else -> null
            }
        )
    }
}
