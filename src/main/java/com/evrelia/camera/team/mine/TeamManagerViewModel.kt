/*
 * Keeps the team-management network state for the app in one shared instance. A lazily built
 * TeamApi client loads the user's team info. Remove, quit, rename and nickname requests go to
 * request helpers, each with its matching result handler. Loaded team info is saved to TeamSession
 * and then published through teamState, while quitTeam reports its result to a caller-supplied
 * callback instead of a flow.
 */
package com.evrelia.camera.team.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import app.network2.Resource
import app.network2.createMutableStateFlow
import app.network2.launchResponseRequest
import app.team.TeamSession
import com.evrelia.camera.ApplicationScopeViewModelProvider
import com.evrelia.camera.network.entity.TeamUserInfo
import network.NetworkService
import app.team.action.kickOutResHandler
import app.team.action.removeTeamMemberRequest
import app.team.action.teamNameSetHandler
import app.team.action.teamNicknameSetHandler
import app.team.action.quitTeamRequest
import app.team.action.updateTeamNameRequest
import app.team.action.updateTeamNicknameRequest

class TeamManagerViewModel: ViewModel() {
    companion object{
        /**
         * Lazy, so the first get() obtains the view model from the application-scope provider, and
         * later calls return that same object.
         */
        val instance by lazy { ApplicationScopeViewModelProvider.viewModelProviderLazy.value.get(TeamManagerViewModel::class.java) }
        fun get() = instance
    }

    val repository: TeamApi by lazy { NetworkService.instance().create(TeamApi::class.java) }

    val teamState = createMutableStateFlow<Resource<TeamUserInfo>>()


    fun loadTeam() {
        viewModelScope.launchResponseRequest({
            repository.getUserInfo()
        }, { resource ->
            if (resource is Resource.Success) {
                // Saved before teamState is set, so TeamSession already holds the data when the
                // state changes.
                TeamSession.saveTeamUserInfo(resource.data as TeamUserInfo)
            }
            teamState.value = resource as Resource<TeamUserInfo>
        })
    }

    /**
     * memberState, teamNameState and actionState are not assigned in this class.
     */
    val memberState = createMutableStateFlow<Resource<String>>()

    val teamNameState = createMutableStateFlow<Resource<String>>()

    val actionState = createMutableStateFlow<Resource<Long>>()

    fun removeTeamMember(userId: Long) {
        viewModelScope.launchResponseRequest({ removeTeamMemberRequest(this@TeamManagerViewModel, userId) }, kickOutResHandler(userId))
    }

    fun quitTeam(callback: (Resource<Unit>) -> Unit) {
        viewModelScope.launchResponseRequest({ quitTeamRequest(this@TeamManagerViewModel) }) {
            callback(it as Resource<Unit>)
        }
    }

    fun updateTeamName(name: String) {
        viewModelScope.launchResponseRequest({ updateTeamNameRequest(this@TeamManagerViewModel, name) }, teamNameSetHandler(name))
    }

    fun updateUserNickname(nickname: String) {
        viewModelScope.launchResponseRequest({ updateTeamNicknameRequest(this@TeamManagerViewModel, nickname) }, teamNicknameSetHandler(nickname))
    }

    fun refreshTeam() {
        loadTeam()
    }
}
