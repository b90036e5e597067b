/*
 * Clears TeamSession only when the result is a success. Every result then sets payState to
 * Failure(LogoutException), so its observers always see a logout.
 */
package team.pay.flow

import app.network2.LogoutException
import app.network2.Resource
import app.team.TeamSession
import com.evrelia.camera.team.pay.TeamPayViewModel

internal class ResetTeamStateHandler(private val viewModel: TeamPayViewModel) :
    Function1<Resource<*>, Unit> {
    override fun invoke(result: Resource<*>) {
        when (result) {
            is Resource.Success -> {
                TeamSession.clearSession()
            }
            else -> {}
        }
        viewModel.payState.value = Resource.Failure(LogoutException())
    }
}
