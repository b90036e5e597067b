/*
 * Shows a login flow as a bottom sheet that slides in over a mask and slides out before the
 * activity closes. onCreate sets a transparent status bar, registers the activity with
 * PlPageListenerRegistry, inflates the binding and then reads the intent extras. The open type
 * picks the mask colour and is reported to the helper callback. The ali-login flag is handed to
 * the navigation graph as a default argument bundle. The overridden finish, which onListener also
 * goes through, animates the sheet down and hands the base finish to an AnimationEndListener.
 * onDestroy unregisters the activity and removes the keyboard listener.
 */
package com.callaren.phonelogin.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import jy.login.PlNoteLoginBinding
import app.login2.AnimationEndListener
import app.login2.LogUtil
import support.PlNoteLoginBindingFactory
import app.login2.PlPageListenerRegistry
import app.ui.util.DeviceUtils.removeKeyboardListener

class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    val binding: PlNoteLoginBinding by lazy(PlNoteLoginBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing 0, 0 turns off the window transition, so the sheet's own slide is the only
        // motion when the page opens.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)

        // Transparent status bar drawn by the app, with dark status bar icons
        window.apply {
            clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        // Paired with unRegister in onDestroy.
        PlPageListenerRegistry.register(this)
        setContentView(binding.root)

        initFromIntent()
    }

    fun initFromIntent() {
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing extra falls back to "dire_open", which gets the dark mask below.
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"

        LogUtil.d("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onCodeLogin(openType)

        // Only "one_login_open" leaves the mask transparent; every other value, including the
        // default, uses color_b3000000.
        binding.mask.setBackgroundColor(
            when (openType) {
                "one_login_open" -> Color.TRANSPARENT
                else -> ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val defaultLoginBundle = Bundle().apply {
            putBoolean(STATE_EXTRA, isShowAliLogin)
        }
        // Adds the flag, wrapped in a Bundle under STATE_EXTRA, to the graph as the default value
        // of the TYPE_EXTRA argument, so no caller has to pass it.
        navController.graph.addArgument(
            TYPE_EXTRA, NavArgument.Builder()
                .setDefaultValue(defaultLoginBundle)
                .build()
        )
        // Posting waits for the sheet to be laid out; before layout its height is 0, so it would
        // start at its final place with no slide.
        binding.sheet.post {
            slideInView()
        }
    }

    override fun onListener() {
        finish()
    }

    override fun finish() {
        val baseFinish = { super.finish() }
        // Slides the sheet down by its own height over 200 ms before the base finish runs.
        binding.sheet.animate()
            .translationY(binding.sheet.height.toFloat())
            .setListener(AnimationEndListener(baseFinish))
            .setDuration(200).apply {
                start()
            }
    }

    override fun onDestroy() {
        removeKeyboardListener(window)
        PlPageListenerRegistry.unRegister(this)
        super.onDestroy()
    }

    companion object {
        private fun PlNoteLoginActivity.slideInView() {
            binding.sheet.apply {
                // The sheet starts one full height below its resting place and animates back to 0.
                translationY = height.toFloat()
                alpha = 1f
                animate()?.apply {
                    translationY(0f)?.setDuration(200)?.start()
                }
            }
        }

        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"
        const val TYPE_EXTRA = "type_extra"
    }
}
