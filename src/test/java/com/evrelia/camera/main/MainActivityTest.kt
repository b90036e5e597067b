package com.evrelia.camera.main

import android.os.Looper
import app.pay.core.AccountRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchesWithTheCameraAndThePhotoBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.binding.takePhoto.isShown)
        assertTrue(MainActivity.isForeground)
    }

    @Test
    fun recordButtonSendsANonVipUserToThePayPageWithoutRecording() {
        AccountRepository.userState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var started = false
        activity.onStartRecord { started = true }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.ixrivia.pay.ui.AliPayActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(started)
        assertFalse(activity.cameraXController.isRecording())
    }
}
