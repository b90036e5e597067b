// TEMPORARY compile check of the start area (removed before release)
package com.evrelia.camera.team.mine
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
class TeamManagerViewModel : ViewModel() {
    val teamState = MutableStateFlow<Any?>(null)
    fun loadTeam() {}
    companion object { fun get() = TeamManagerViewModel() }
}
