package com.evrelia.camera.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrelia.camera.App
import com.evrelia.camera.ApplicationScopeViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.AppPreferences
import app.network2.createMutableStateFlow
import java.text.SimpleDateFormat

class MainViewModel : ViewModel() {
    private val tag = "MainViewModel"
    companion object {
        private val instance = lazy {
            ApplicationScopeViewModelProvider.getViewModel(MainViewModel::class.java)
        }

        fun get() = instance.value
    }

    val time = MutableLiveData(System.currentTimeMillis())

    internal val preferences by lazy {
        AppPreferences.getInstance(App.instance)
    }

    private val repository by lazy {
        EntryPointAccessors.fromApplication(App.instance, AppComponent::class.java).repository()
    }

    private var job:Job? = null

    internal val service by lazy {
        EntryPointAccessors.fromApplication(App.instance, AppComponent::class.java).service()
    }

    init {
        createMutableStateFlow()
    }

    // 先对齐到下一个整分钟，之后每分钟把 time 推进一次
    private suspend fun runTimer() {
        // Seconds left until the next whole minute. At 12:00:45 this is 15, so time first moves to
        // 12:01:00. On an exact minute it is 60, not 0.
        var nextSecond = 60L - SimpleDateFormat("ss").format(time.value).toLong()
        while (true) {
            val str =" ${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(time.value)}" +
                    " ss ${SimpleDateFormat("ss").format(time.value)}"+
                    " nextSecond $nextSecond"
            Log.e(tag,str)
            delay(1000 * nextSecond)
            // Time moves by the waited amount instead of re-reading the device clock, so it stays
            // based on the synced start value.
            time.value = time.value!! + 1000 * nextSecond

            val str2 = "time ${SimpleDateFormat("yyyy-MM-dd-HH-mm").format(time.value)}"
            Log.e(tag,str2)
            nextSecond = 60L
        }
    }

    fun syncServerTime() {
        var loadJob = viewModelScope.launch {
            try {
               val response = repository.ping()
               // A refused ping falls back to the device clock as a failed one does (the clock kept running).
               time.value = if(response.isSuccess()) response.serverTime else System.currentTimeMillis()
               runTimer()
            } catch (e: Exception) {
                time.value = System.currentTimeMillis()
                runTimer()
                e.printStackTrace()
            }
        }

        // Cancelling the previous sync also stops its endless timer loop, so only one loop
        // advances time.
        this.job?.cancel()
        this.job = loadJob
    }
}
