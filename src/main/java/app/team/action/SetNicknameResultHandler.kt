/*
 * Builds a result handler that posts to memberState, with the submitted nickname on success and
 * the exception on failure; other states are ignored.
 */
package app.team.action

import app.network2.Resource
import com.evrelia.camera.team.mine.TeamManagerViewModel

typealias SetNicknameResultHandler = (Resource<*>) -> Unit

fun TeamManagerViewModel.teamNicknameSetHandler(
    nickname: String
): SetNicknameResultHandler = { resource ->
    when (resource) {
        is Resource.Success -> memberState.value = Resource.Success(nickname)
        is Resource.Failure -> memberState.value =
            Resource.Failure(resource.exception)
        else -> {}
    }
}
