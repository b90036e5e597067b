// TEMPORARY compile check of the start area (removed before release)
package com.evrelia.camera.main
import androidx.appcompat.app.AppCompatActivity
class MainActivity : AppCompatActivity() { companion object { var isForeground = false } }
