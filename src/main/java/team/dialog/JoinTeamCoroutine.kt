package team.dialog

import com.evrelia.camera.team.invite.InviteViewModel

/**
 * Looks up the team that belongs to [code].
 */
internal class JoinTeamCoroutine(
    private val viewModel: InviteViewModel,
    private val code: String
) : suspend (w8.e) -> Any? {
    /**
     * Returns the API result as is; collector is not used.
     */
    override suspend fun invoke(collector: w8.e): Any? {
        return viewModel.api.queryTeamByCode(code)
    }
}
