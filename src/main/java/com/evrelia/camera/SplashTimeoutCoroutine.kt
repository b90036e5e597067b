/*
 * Opens MainActivity and closes the splash screen after a five-second wait.
 */
package com.evrelia.camera

import android.content.Intent
import com.evrelia.camera.main.MainActivity
import kotlinx.coroutines.delay

/**
 * 启动页展示一段时间后进入主页
 */
internal suspend fun SplashActivity.showMainAfterTimeout() {
    // Waits 5000 ms; delay is cancellable, so cancelling the calling scope first prevents
    // navigation.
    delay(5000L)
    startActivity(Intent(this, MainActivity::class.java))
    // Finishing the splash keeps the back button from returning to it.
    finish()
}
