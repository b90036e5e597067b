/*
 * An abstract singleton component that answers the Hilt and AppComponent entry points. Each one
 * forwards to an abstract provider that a subclass must implement.
 */
package app.di

import api.NetworkApi
import api.TeamApi
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import di.AppComponent

/**
 * The singleton component: the APIs it provides, and Hilt's entry points answered from them.
 */
abstract class ApiModuleBase : SingletonComponentBase(), AppComponent {

    abstract fun flags(): Set<Boolean>

    abstract fun networkApi(): NetworkApi

    abstract fun teamApi(): TeamApi

    abstract fun retainedComponentCreator(): ActivityRetainedComponentCreator

    /**
     * Each override calls its provider on every call, so any caching is up to the subclass.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = flags()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = retainedComponentCreator()

    override fun repository(): NetworkApi = networkApi()

    override fun service(): TeamApi = teamApi()
}
