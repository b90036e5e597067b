/*
 * A suspend function object that asks viewModel.api for the team matching code and returns that
 * response as it is, without emitting to the collector.
 */
package team.dialog

import app.network2.Resource
import com.evrelia.camera.team.invite.InviteViewModel
import com.product.base.network.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Looks up the team that belongs to [code].
 */
internal class JoinTeamCoroutine(
    private val viewModel: InviteViewModel,
    private val code: String
) : suspend (FlowCollector<Resource<*>>) -> BaseResponse<*> {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>): BaseResponse<*> {
        return viewModel.api.queryTeamByCode(code)
    }
}
