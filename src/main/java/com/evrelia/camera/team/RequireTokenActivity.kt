/*
 * Base activity that finishes itself when a TokenExpiredEvent or LogoutEvent arrives on the
 * default EventBus, listening from onCreate until onDestroy.
 */
package com.evrelia.camera.team

import android.os.Bundle
import app.event.LogoutEvent
import com.product.base.BaseTranslateStatusBarActivity
import event.TokenExpiredEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 要求token的Activity
abstract class RequireTokenActivity : BaseTranslateStatusBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Final, so subclasses cannot drop the unregister and leave the bus holding a destroyed
     * activity.
     */
    final override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTokenExpiredEvent(event: TokenExpiredEvent) {
        finish()
    }

    /** A logout (team pay page) ends the token too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        finish()
    }
}
