package com.evrelia.camera.crop

import com.evrelia.camera.giveConsent
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.evrelia.camera.watermark.WatermarkSaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    @Test
    fun keepingTheOriginalHandsThePickedImageToTheWatermarkScreen() {
        giveConsent()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "picked.jpg")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val picked = Uri.fromFile(photo)
        val activity = Robolectric.buildActivity(CropActivity::class.java, Intent(app, CropActivity::class.java).putExtra("extra_uri", picked)).setup().get()

        activity.binding.cropCheckBox.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WatermarkSaveActivity::class.java.name, next.component!!.className)
        assertEquals(picked, next.getParcelableExtra<Uri>("extra_image"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
