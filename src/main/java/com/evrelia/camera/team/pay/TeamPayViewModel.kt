/*
 * Fetches the team user's info on startPay, stores it in TeamSession when the request succeeds,
 * and publishes every result through payState. The TeamApi service is built lazily on first
 * request.
 */
package com.evrelia.camera.team.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import com.evrelia.camera.network.entity.TeamUserInfo
import network.NetworkService
import app.network2.Resource
import app.network2.createMutableStateFlow
import app.network2.launchResponseRequest
import app.team.TeamSession

class TeamPayViewModel : ViewModel() {

    /**
     * Created on the first read of payService.value, so the NetworkService lookup waits until
     * startPay first runs.
     */
    val payService: Lazy<TeamApi> = lazy {
        NetworkService.instance().create(TeamApi::class.java)
    }

    val payState = createMutableStateFlow<Resource<*>>()
    val loadState = createMutableStateFlow<Resource<*>>()
    val eventState = createMutableStateFlow<Resource<*>>()

    fun startPay() {
        viewModelScope.launchResponseRequest({ payService.value.getUserInfo() }) {
            if (it is Resource.Success) {
                TeamSession.saveTeamUserInfo(it.data as TeamUserInfo?)
            }
            // Set after the session is saved, so a Success observer that reads TeamSession already
            // sees the new info.
            payState.value = it
        }
    }

}
