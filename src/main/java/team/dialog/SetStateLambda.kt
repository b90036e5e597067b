/*
 * Writes each code lookup result, whether success or failure, into viewModel.codeResult as it
 * arrives.
 */
package team.dialog

import app.network2.Resource
import com.evrelia.camera.team.CodeMemberInfo
import com.evrelia.camera.team.invite.InviteViewModel

/**
 * Publishes the code lookup result.
 */
internal class SetStateLambda(
    private val viewModel: InviteViewModel
) : (Resource<CodeMemberInfo>) -> Unit {
    override fun invoke(state: Resource<CodeMemberInfo>) {
        viewModel.codeResult.value = state
    }
}
