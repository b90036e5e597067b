package app.team.action

import app.network2.Resource
import com.evrelia.camera.team.mine.TeamManagerViewModel

/**
 * Both outcomes post to errorState. Success carries the submitted name, not the response.
 */
fun TeamManagerViewModel.teamNameSetHandler(
    name: String
): SetLongResultHandler = { resource ->
    when (resource) {
        is Resource.Success -> errorState.value = Resource.Success(name)
        is Resource.Failure -> errorState.value =
            Resource.Failure(resource.exception)
        else -> {}
    }
}
