package com.evrelia.camera.team.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import app.network2.Resource
import netresult.createMutableStateFlow
import netresult.launchResponseRequest
import app.team.TeamSession
import com.evrelia.camera.App
import com.evrelia.camera.ApplicationScopeViewModelProvider
import com.evrelia.camera.network.entity.TeamUserInfo
import f8.b

class TeamManagerViewModel: ViewModel() {
    /**
     * A single instance comes from the application-scope provider, so state outlives any one
     * fragment.
     */
    companion object{
        private val instance by lazy { ApplicationScopeViewModelProvider.viewModelProviderLazy.value.get(TeamManagerViewModel::class.java) }
        fun get() = instance
    }

    /**
     * The repository is built on first use, not when the ViewModel is created.
     */
    private val repository by lazy { b.a(App.instance, TeamApi::class.java).teamRepository() }

    val teamState = createMutableStateFlow<Resource<TeamUserInfo>>()


    fun loadTeam() {
        launchResponseRequest(viewModelScope, {
            repository.getUserInfo()
        }, { resource ->
            if (resource is Resource.Success) {
                TeamSession.saveTeamUserInfo(resource.data as TeamUserInfo)
            }
            // The session is updated before publishing, so observers reading it see the new data.
            teamState.value = resource
        })
    }

    val memberState = createMutableStateFlow<Resource<List<TeamRecord>>>()

    val errorState = createMutableStateFlow<Pair<Int, String?>>()

    val actionState = createMutableStateFlow<Event<Any>>()
}
