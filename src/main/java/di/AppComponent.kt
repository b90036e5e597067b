package di

import api.NetworkApi
import api.TeamApi

/**
 * Entry point of the singleton component for the main screen's view model.
 */
interface AppComponent {
    fun repository(): NetworkApi

    fun service(): TeamApi
}
