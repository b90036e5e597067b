/*
 * Callback that stores each incoming Resource, unchanged, in the view model's eventState value.
 */
package team.pay.flow

import app.network2.Resource
import com.evrelia.camera.team.pay.TeamPayViewModel

class PayStateSetter(private val viewModel: TeamPayViewModel) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        viewModel.eventState.value = it
    }
}
