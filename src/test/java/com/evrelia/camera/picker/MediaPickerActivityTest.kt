/*
 * Drives the photo-album path end to end under Robolectric: MainActivity's album click starts the
 * picker, the picker fills its grid from a MediaStore query, a tap on one image starts
 * CropActivity with that image, and the crop page's result closes the picker. Gallery rows come
 * from MediaPickerViewModelTest.ImagesProvider, and read permissions are granted up front. The
 * picker is built from the exact intent MainActivity started, so any extras that intent carries
 * reach it.
 */
package com.evrelia.camera.picker

import com.evrelia.camera.giveConsent
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.evrelia.camera.crop.CropActivity
import com.evrelia.camera.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerActivityTest {

    @Before
    fun consented() {
        giveConsent()
    }

    @Test
    fun albumPickListsTheGalleryAndHandsThePickedImageToTheCropPage() {
        // Registering under MediaStore.AUTHORITY makes the picker's image query return the
        // provider's three rows, a.jpg, b.png and c.jpg.
        Robolectric.setupContentProvider(MediaPickerViewModelTest.ImagesProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.onPhotoAlbumClick()
        val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        // The gallery loads asynchronously, so the loop sleeps and drains the main looper until
        // three items arrive or 10 seconds pass. On timeout it falls through, and the assertion
        // below fails with the list it actually got.
        val end = System.currentTimeMillis() + 10_000
        while (picker.mediaAdapter.itemCount < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("a.jpg", "b.png", "c.jpg"), picker.mediaAdapter.dataList.map { it.path!!.substringAfterLast('/') })

        val grid = picker.viewBinding.recyclerView
        // Without a measure and layout pass, the RecyclerView has created no view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(1080, 1920)
        grid.layout(0, 0, 1080, 1920)
        // Position 1 is b.png, going by the order asserted above; the crop intent is checked
        // against that same item's uri.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(CropActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(picker.mediaAdapter.dataList[1].uri, crop.intent.getParcelableExtra<Uri>("extra_uri"))
        // The crop page's result closes the picker.
        shadowOf(picker).receiveResult(crop.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(picker.isFinishing)
    }
}
