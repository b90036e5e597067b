package team.pay.flow

import kotlinx.coroutines.CoroutineScope
import com.evrelia.camera.team.pay.TeamPayViewModel

internal class FetchTeamDataAction(
    private val viewModel: TeamPayViewModel,
) {

    /**
     * Returns getUserInfo's result directly. Exceptions propagate to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.payService.value.getUserInfo()

}
