/*
 * Tests the crop screen's two exits, each built after consent with the picked image under
 * "extra_uri". Keeping the original hands the same Uri straight to the watermark screen and
 * finishes with RESULT_OK. The next button waits for the image to load, then writes a cropped file
 * and hands over that file's Uri.
 */
package com.evrelia.camera.crop

import com.evrelia.camera.giveConsent
import com.evrelia.camera.photoFile
import com.evrelia.camera.waitFor
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CropActivityTest {
    @Test
    fun keepingTheOriginalHandsThePickedImageToTheWatermarkScreen() {
        giveConsent()
        val app = RuntimeEnvironment.getApplication()
        val photo = photoFile("picked.jpg")
        val picked = Uri.fromFile(photo)
        // setup runs the activity through create, start and resume, so the views are bound and
        // clickable.
        val activity = Robolectric.buildActivity(CropActivity::class.java, Intent(app, CropActivity::class.java).putExtra("extra_uri", picked)).setup().get()

        // Tapping the crop check box is the keep-original path: no file is written, so the Uri
        // that came in goes out again under "extra_image".
        activity.binding.cropCheckBox.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WatermarkSaveActivity::class.java.name, next.component!!.className)
        assertEquals(picked, next.getParcelableExtra<Uri>("extra_image"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /**
     * NATIVE graphics makes Robolectric decode and draw real pixels, which the crop and the size
     * check of the decoded output depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextHandsTheImageCroppedToTheCropBoxToTheWatermarkScreen() {
        giveConsent()
        val app = RuntimeEnvironment.getApplication()
        // At 640x480 the photo is large enough that a zoomed crop comes out measurably smaller
        // than the source.
        val photo = photoFile("picked.jpg", 640, 480)
        val activity = Robolectric.buildActivity(CropActivity::class.java, Intent(app, CropActivity::class.java).putExtra("extra_uri", Uri.fromFile(photo))).setup().get()
        val image = activity.binding.cropView.getCropImageView()
        // The image is decoded off the main thread, so the test waits until it has been set before
        // zooming.
        waitFor { image.drawable != null }

        image.zoomInImage(2f) // the user's pinch: the crop box now holds the middle of the photo
        activity.binding.nextStep.performClick()
        // Cropping and writing the file finish off the main thread, so the test waits for the
        // start of the next screen.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WatermarkSaveActivity::class.java.name, next.component!!.className)
        assertEquals(Uri.fromFile(activity.outputFile), next.getParcelableExtra<Uri>("extra_image"))
        val cropped = BitmapFactory.decodeFile(activity.outputFile.path)
        // After a 2x zoom the box shows only part of the 640x480 photo, so each side of the saved
        // crop must be under the source's.
        assertTrue(cropped.width < 640 && cropped.height < 480)
    }
}
