/*
 * Publishes a user info result to viewModel.payState. On success it first saves the TeamUserInfo
 * through TeamSession.saveLoginInfo, so payState observers find the session already updated.
 */
package team.pay.flow

import app.network2.Resource
import app.team.TeamSession
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.pay.TeamPayViewModel

internal class UserInfoResultHandler(private val viewModel: TeamPayViewModel) :
    Function1<Resource<*>, Unit> {
    override fun invoke(result: Resource<*>) {
        when (result) {
            is Resource.Success -> {
                TeamSession.saveLoginInfo(result.data as TeamUserInfo?)
                viewModel.payState.value = result
            }

            else -> {
                viewModel.payState.value = result
            }
        }
    }
}
