/*
 * Sends the user's team nickname to the repository as a single teamNickname map entry.
 */
package app.team.action

import com.evrelia.camera.team.mine.TeamManagerViewModel

suspend fun updateTeamNicknameRequest(
    viewModel: TeamManagerViewModel,
    nickname: String
) = viewModel.repository.updateUser(linkedMapOf(Pair("teamNickname", nickname)))
