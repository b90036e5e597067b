// TEMPORARY compile check of the team area (removed before release)
package com.evrelia.camera
import android.app.Application
class App : Application() {
    companion object {
        lateinit var application: Application
        val instance: Application get() = application
        fun getInstance(): Application = application
        fun getApplication(): Application = application
        fun app(): Application = application
    }
    class ApplicationHolder { companion object { fun getApplication(): Application = application } }
}
