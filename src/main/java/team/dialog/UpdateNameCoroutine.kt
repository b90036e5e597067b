package team.dialog

import com.evrelia.camera.team.invite.InviteViewModel

/**
 * Sends the new team name.
 */
internal class UpdateNameCoroutine(
    private val viewModel: InviteViewModel,
    private val name: String
) : suspend (t8.a0_2) -> Any? {
    override suspend fun invoke(scope: t8.a0_2): Any? {
        // The request body holds a single entry, the new name under the key name.
        val body = LinkedHashMap<String, String>()
        body["name"] = name
        return viewModel.api.updateTeam(body)
    }
}
