/*
 * A suspend function object, given a coroutine scope, that fetches share info through
 * viewModel.api and returns that response as it is.
 */
package team.dialog

import com.evrelia.camera.team.invite.InviteViewModel
import com.product.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the share info of the team.
 */
internal class LoadStateCoroutine(
    private val viewModel: InviteViewModel
) : suspend (CoroutineScope) -> BaseResponse<*> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<*> {
        return viewModel.api.getShareInfo()
    }
}
