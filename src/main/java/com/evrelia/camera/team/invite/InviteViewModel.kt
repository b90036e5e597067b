/*
 * Holds three state flows that the invite and team screens observe: the team found for a typed
 * code, the share info and the rename outcome. Each public function starts its request in
 * viewModelScope, so the request is cancelled when the view model is cleared. queryTeam also
 * passes every emission to a callback supplied by the caller, while the other two only report
 * through their helpers.
 */
package com.evrelia.camera.team.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import app.network2.Resource
import app.network2.createMutableStateFlow
import app.network2.launchResponseRequest
import app.network2.requestFlow
import com.evrelia.camera.network.entity.ShareInfo
import com.evrelia.camera.team.CodeMemberInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import team.dialog.JoinTeamCoroutine
import team.dialog.LoadStateCoroutine
import team.dialog.ResultCallbackCoroutine
import team.dialog.ResultObserver
import team.dialog.SetStateLambda
import team.dialog.UpdateNameCoroutine

/**
 * Team code lookup, share info (team code and download link) and team renaming.
 */
class InviteViewModel(val api: TeamApi) : ViewModel() {

    /** The team found for a typed code. */
    val codeResult = createMutableStateFlow<Resource<CodeMemberInfo>>()

    /** The share info of the user's team. */
    val shareInfo = createMutableStateFlow<Resource<ShareInfo>>()

    /** The new team name once the server took it, or the error. */
    val nameResult = createMutableStateFlow<Resource<String>>()

    /** Looks the code up; the result goes to [codeResult] and to [callback]. */
    fun queryTeam(code: String, callback: (Resource<CodeMemberInfo>) -> Unit) {
        requestFlow(JoinTeamCoroutine(this, code))
            .onEach {
                // Each emission, including any intermediate state, goes first to SetStateLambda
                // and then to the caller's callback, always in that order.
                val result = it as Resource<CodeMemberInfo>
                SetStateLambda(this).invoke(result)
                ResultCallbackCoroutine(callback).invoke(result)
            }
            .launchIn(viewModelScope)
    }

    /** Loads the share info of the team into [shareInfo]. */
    fun loadShareInfo() {
        // The first lambda is the request body, run with the launch receiver passed in as this;
        // the second receives the resulting Resource and stores it in shareInfo.
        viewModelScope.launchResponseRequest({ LoadStateCoroutine(this@InviteViewModel).invoke(this) }) {
            shareInfo.value = it as Resource<ShareInfo>
        }
    }

    /** Renames the team; the outcome goes to [nameResult]. */
    fun updateTeamName(name: String) {
        // ResultObserver is given both this view model and the requested name, so the outcome can
        // be reported with the name that was sent.
        viewModelScope.launchResponseRequest({ UpdateNameCoroutine(this@InviteViewModel, name).invoke(this) }, ResultObserver(this, name))
    }
}
