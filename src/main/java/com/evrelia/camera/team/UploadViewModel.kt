/*
 * Uploads one team photo and reports the outcome through a callback.
 */
package com.evrelia.camera.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import app.network2.Resource
import app.network2.requestFlow
import com.evrelia.camera.network.request.UploadRequest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UploadViewModel(private val api:TeamApi):ViewModel(){

    fun uploadImage(
        imageBase64: String,
        filename: String,
        location: String,
        callback:(Resource<Unit>)->Unit
    ){
        // Each request is stamped with the current time in milliseconds when the flow is built.
        val flow=requestFlow({
            api.uploadTeamPhoto(
                UploadRequest(
                    imageBase64,
                    filename,
                    System.currentTimeMillis(),
                    location
                )
            )
        },1)
        // The callback runs once per emitted Resource until the upload ends or viewModelScope is
        // cancelled when the ViewModel is cleared.
        flow.onEach{
            callback.invoke(it as Resource<Unit>)
        }.launchIn(viewModelScope)
    }
}
