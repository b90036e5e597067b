package app.team.action

import app.network2.Resource
import com.evrelia.camera.team.mine.TeamManagerViewModel

/**
 * Both outcomes post to teamNameState. Success carries the submitted name, not the response.
 */
fun TeamManagerViewModel.teamNameSetHandler(
    name: String
): SetLongResultHandler = { resource ->
    when (resource) {
        is Resource.Success -> teamNameState.value = Resource.Success(name)
        is Resource.Failure -> teamNameState.value =
            Resource.Failure(resource.exception)
        else -> {}
    }
}
