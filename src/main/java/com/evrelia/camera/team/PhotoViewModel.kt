/*
 * Launches a photo page request in viewModelScope with a PhotoStateObserver built on this model;
 * photoLoader exposes a Resource state.
 */
package com.evrelia.camera.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.TeamApi
import app.network2.Resource
import app.network2.createMutableStateFlow
import app.network2.launchResponseRequest
import app.team.fetchPhotos
import app.team.PhotoStateObserver

class PhotoViewModel(@JvmField val api: TeamApi) : ViewModel() {
    @JvmField
    val photoLoader = createMutableStateFlow<Resource<PhotosInfo>>()

    fun loadPhotos(page: Int, startTime: Long) {
        // fetchPhotos takes startTime before page, which is the reverse of this method's order.
        viewModelScope.launchResponseRequest({ fetchPhotos(startTime, page) }, PhotoStateObserver(this))
    }
}
