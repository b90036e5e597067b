/*
 * Builds a result handler that posts to actionState, with the given user id on success and the
 * exception on failure; other Resource states leave it unchanged.
 */
package app.team.action

import app.network2.Resource
import com.evrelia.camera.team.mine.TeamManagerViewModel

typealias SetLongResultHandler = (Resource<*>) -> Unit

fun TeamManagerViewModel.kickOutResHandler(userId: Long): SetLongResultHandler = { resource ->
    when (resource) {
        is Resource.Success -> {
            actionState.value =
                Resource.Success(userId)
        }
        is Resource.Failure -> actionState.value =
            Resource.Failure(resource.exception)
        else -> {}
    }
}
