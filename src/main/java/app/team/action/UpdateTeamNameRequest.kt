/*
 * Sends a team rename to the repository as a single name map entry.
 */
package app.team.action

import com.evrelia.camera.team.mine.TeamManagerViewModel

suspend fun updateTeamNameRequest(
    viewModel: TeamManagerViewModel,
    name: String
) =
    viewModel.repository.updateTeam(linkedMapOf(Pair("name", name)))
