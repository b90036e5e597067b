/*
 * Shows the team settings screen with two toggles, one for syncing location and one for the
 * picture channel, each backed by a boolean in AppPreferences. initViews reads both values once,
 * shows them, and writes the new value back on every click. The two handlers take their new value
 * differently, so they do not behave the same.
 */
package com.evrelia.camera.team

import android.graphics.Color
import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import settings.AppPreferences
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityTeamSettingsBinding
import com.product.base.BaseTranslateStatusBarActivity

class TeamSetting:BaseTranslateStatusBarActivity(){

    /**
     * Assigned in createContentView, so initViews must run after it or this throws.
     */
    lateinit var binding:ActivityTeamSettingsBinding
    override fun createContentView(): ConstraintLayout {
        binding=ActivityTeamSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

        binding.toolBar.run {
            setTitleColor(Color.BLACK)
            setTitleTypeFace(Typeface.DEFAULT_BOLD)
            setTitle(getString(R.string.settings))
            showBackButton()
        }

        var openSyncLocation=false
        AppPreferences.getInstance(this)?.run {
            // Location sync defaults to on when the key is missing, but stays off if no
            // preferences instance is returned.
            openSyncLocation=preferences.getBoolean(teamSyncKey,true)
        }

        var isEnablePicChannel=false
        AppPreferences.getInstance(this)?.run {
            isEnablePicChannel=preferences.getBoolean(picChannelKey,false)
        }


        binding.rbSyncLocation.isChecked=openSyncLocation
        binding.rbPicChannel.isChecked=isEnablePicChannel

        binding.rbSyncLocation.setOnClickListener {
            // The new state comes from the local flag and is pushed onto the widget, so the
            // widget's own state after the click is overwritten.
            openSyncLocation=!openSyncLocation
            binding.rbSyncLocation.isChecked=openSyncLocation
            AppPreferences.getInstance(this)?.run {
                putBoolean(teamSyncKey,openSyncLocation)
            }
        }

        binding.rbPicChannel.setOnClickListener {
            // Unlike the sync toggle, this takes whatever checked state the widget already has
            // after the click.
            val enable=binding.rbPicChannel.isChecked
            isEnablePicChannel=enable
            AppPreferences.getInstance(this)?.run {
                putBoolean(picChannelKey,enable)
            }
        }

    }
}
