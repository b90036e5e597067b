/*
 * Asks the repository to remove a team member, sending only a userId map entry.
 */
package app.team.action

import com.evrelia.camera.team.mine.TeamManagerViewModel

suspend fun removeTeamMemberRequest(viewModel: TeamManagerViewModel, userId: Long) =
    viewModel.repository.removeTeamMember(
        linkedMapOf(Pair("userId", userId))
    )
