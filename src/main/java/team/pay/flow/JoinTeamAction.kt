/*
 * Joins the team named by teamCode, then fetches the user info again and saves it to TeamSession.
 * Each failed step throws RequestException, so the session is updated only after both calls
 * succeed.
 */
package team.pay.flow

import app.network2.RequestException
import app.team.TeamSession
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.network.request.JoinTeamRequest
import com.evrelia.camera.team.pay.TeamPayViewModel
import com.product.base.network.BaseResponse
import app.network2.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加入团队，成功后重新获取并保存团队用户信息。
 */
internal class JoinTeamAction(
    private val viewModel: TeamPayViewModel,
    private val teamCode: String
) : suspend (FlowCollector<Resource<*>>) -> BaseResponse<*> {

    override suspend operator fun invoke(collector: FlowCollector<Resource<*>>): BaseResponse<*> {
        val joinTeamRequest = JoinTeamRequest(teamCode)

        val response = viewModel.payService.value.joinTeam(joinTeamRequest)
        // A failed join stops here with the response code as the exception message, and no user
        // info is fetched.
        if (!response.isSuccess) {
            throw RequestException(response.code.toString())
        }


        val userInfo = viewModel.payService.value.getUserInfo()
        if (!userInfo.isSuccess) {
            throw RequestException("81")
        }

        TeamSession.saveTeamUserInfo(userInfo.result as TeamUserInfo?)

        // The join response is returned, not the user info response.
        return response
    }

}
