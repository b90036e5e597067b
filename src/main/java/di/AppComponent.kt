package di

import api.NetworkApi
import api.PayApi

/**
 * Entry point of the singleton component for the main screen's view model.
 */
interface AppComponent {
    fun repository(): NetworkApi

    fun service(): PayApi
}
