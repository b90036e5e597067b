package com.evrelia.camera.team.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import com.evrelia.camera.App
import di.ApiProvider
import f8.b
import app.network2.Resource
import network.createMutableStateFlow
import network.launchResponseRequest
import app.team.TeamSession

class TeamPayViewModel : ViewModel() {

    private val payService: TeamApi by lazy {
        b
            .a(App.app(), ApiProvider::class.java)
            .teamApi()
    }

    val payState = createMutableStateFlow<Resource<*>>()
    val loadState = createMutableStateFlow<Resource<Any>>()
    val eventState = createMutableStateFlow<Resource<Any>>()

    fun startPay() {
        // Session is saved before payState is set, so payState observers can read the new user
        // info. Non-success results are still emitted, without saving.
        viewModelScope.launchResponseRequest({ payService.getUserInfo() }) {
            if (it is Resource.Success) {
                TeamSession.saveTeamUserInfo(it.data)
            }
            payState.value = it
        }
    }

}
