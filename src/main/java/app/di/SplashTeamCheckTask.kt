/*
 * Runs on the splash screen: it starts loading the subscription, sets TeamSession.hasTeam from the
 * cached login state, then calls onFinished. Logged out means no team. Logged in with cached team
 * info means a team. Logged in without team info sets false for now and loads the team, with
 * TeamInfoCollector watching the result.
 */
package app.di

import settings.AppPreferences
import androidx.lifecycle.viewModelScope
import com.evrelia.camera.App
import com.evrelia.camera.SplashActivity
import com.evrelia.camera.team.mine.TeamManagerViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.team.TeamInfoCollector
import app.team.TeamSession

internal class SplashTeamCheckTask(
    private val activity: SplashActivity,
    private val onFinished: (() -> Unit)?
) {

    fun run() {
        val viewModel = activity.viewModel
        viewModel.loadSubscription()

        // A missing preferences instance counts as logged out.
        val isLoggedIn = AppPreferences.getInstance(App.instance)?.isLoggedIn() == true

        if (!isLoggedIn) {
            TeamSession.hasTeam.set(false)
        } else {
            val cachedUserInfo = AppPreferences.getInstance(App.instance).getCachedUserInfo()
            val teamInfo = cachedUserInfo?.teamInfo
            if (teamInfo == null) {
                TeamSession.hasTeam.set(false)
                val teamManagerViewModel = TeamManagerViewModel.get()
                // The collector is attached before loadTeam so it sees the state that loadTeam
                // emits. Its lifetime follows the view model's scope, not this activity.
                teamManagerViewModel.teamState
                    .onEach(TeamInfoCollector())
                    .launchIn(teamManagerViewModel.viewModelScope)
                teamManagerViewModel.loadTeam()
            } else {
                TeamSession.hasTeam.set(true)
            }
        }
        // This runs at once, without waiting for loadTeam, so hasTeam may still be false when the
        // next screen starts.
        onFinished?.invoke()
    }
}
