package team.dialog

import app.network2.Resource
import com.evrelia.camera.team.invite.InviteViewModel

/**
 * Maps the rename result to the new name or the error.
 */
internal class ResultObserver(
    private val viewModel: InviteViewModel,
    private val name: String
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        // On success the entered name, not the response, is published; other states leave
        // nameResult unchanged.
        if (result is Resource.Success<*>) {
            viewModel.nameResult.value = Resource.Success(name)
        } else if (result is Resource.Failure) {
            viewModel.nameResult.value = Resource.Failure(result.exception)
        }
    }
}
