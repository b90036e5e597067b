/*
 * Tests the image viewer's save and share buttons on one photo, passed as a string array of Uris
 * under "image_list". The shadow content resolver stands in for the album. Fixed row ids and
 * registered output streams let the inserts write. The test checks the insert into MediaStore
 * images, the success toast, and a chooser wrapping an ACTION_SEND whose stream is an album row.
 */
package com.evrelia.camera.image

import com.evrelia.camera.giveConsent
import com.evrelia.camera.photoFile
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.evrelia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class ImageDisplayActivityTest {
    @Test
    fun shownImageIsSavedToTheAlbumAndSharedThroughTheChooser() {
        giveConsent()
        val app = RuntimeEnvironment.getApplication()
        val photo = photoFile("team.jpg")
        // The extra holds Uri strings, not Uri objects; here it has one entry.
        val intent = Intent(app, ImageDisplayActivity::class.java).putExtra("image_list", arrayOf(Uri.fromFile(photo).toString()))
        val activity = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().visible().get()
        // This lets the viewer's posted loading work finish before the buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // the device's album: the rows MediaStore hands out for the saved and the shared copy
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        for (row in 1..2) shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$row"), ByteArrayOutputStream())

        activity.binding.save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The save is confirmed by an insert against the images table, not by inspecting the bytes
        // written.
        assertTrue(shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
        assertEquals(app.getString(R.string.mzsyxj_app_save_success), ShadowToast.getTextOfLatestToast())

        activity.binding.share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream is a MediaStore image row, not the cache file Uri the screen was
        // given.
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }
}
