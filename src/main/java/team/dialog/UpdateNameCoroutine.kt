/*
 * A suspend function object that sends the new team name to viewModel.api.updateTeam and returns
 * the response.
 */
package team.dialog

import com.evrelia.camera.team.invite.InviteViewModel
import com.product.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the new team name.
 */
internal class UpdateNameCoroutine(
    private val viewModel: InviteViewModel,
    private val name: String
) : suspend (CoroutineScope) -> BaseResponse<*> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<*> {
        // The body holds one entry, under the key name.
        val body = LinkedHashMap<String, String>()
        body["name"] = name
        return viewModel.api.updateTeam(body)
    }
}
