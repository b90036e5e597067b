package team.dialog

import com.evrelia.camera.team.invite.InviteViewModel

/**
 * Loads the share info of the team.
 */
internal class LoadStateCoroutine(
    private val viewModel: InviteViewModel
) : suspend (t8.a0_2) -> Any? {
    /**
     * Returns the API result as is; scope is not used.
     */
    override suspend fun invoke(scope: t8.a0_2): Any? {
        return viewModel.api.shareInfo()
    }
}
