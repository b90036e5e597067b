package com.evrelia.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Serves as a process-wide ViewModelStoreOwner, so every ViewModel from getViewModel lives in one
 * store shared by all callers.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    val store = ViewModelStore()

    /**
     * Laziness delays reading App.application until the first getViewModel call.
     */
    val viewModelProviderLazy = lazy {
        ViewModelProvider(
            this,
            AndroidViewModelFactory.getInstance(App.ApplicationHolder.getApplication())
        )
    }

    override val viewModelStore: ViewModelStore
        get() = store

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = viewModelProviderLazy.value[modelClass]
}
