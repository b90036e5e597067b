// TEMPORARY compile check of the start area (removed before release)
package com.evrelia.camera.team
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
class TeamIntroActivity : AppCompatActivity() { companion object Launcher { fun start(context: ContextWrapper) {} } }
