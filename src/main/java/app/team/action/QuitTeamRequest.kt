/*
 * Quits the current team through the view model's repository and then reloads the user's info into
 * TeamSession. The caller only gets the quit response after the session reflects the change.
 */
package app.team.action

import app.network2.RequestException
import app.team.TeamSession
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.mine.TeamManagerViewModel
import com.product.base.network.BaseResponse

// Returns the quit response once the refreshed user info has been saved.
suspend fun quitTeamRequest(
    viewModel: TeamManagerViewModel
): BaseResponse<*> {
    // The user info is fetched only after the quit succeeds. Either failure throws
    // RequestException, and then nothing is saved to TeamSession.
    val quitResponse = viewModel.repository.quitTeam()
    if (!quitResponse.isSuccess) {
        throw RequestException("88")
    }
    val response = viewModel.repository.getUserInfo()
    if (!response.isSuccess) {
        throw RequestException("81")
    }
    // The cast throws if result is null or is not a TeamUserInfo.
    TeamSession.saveTeamUserInfo(response.result as TeamUserInfo)
    return quitResponse
}
