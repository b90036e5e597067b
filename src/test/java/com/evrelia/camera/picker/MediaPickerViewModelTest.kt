/*
 * Checks that MediaPickerViewModel.loadMedia reads the device's images and groups them into
 * folders. A test provider answers the MediaStore query with three images spread over two
 * directories. The test polls foldersLiveData until it is set and expects an all-images folder
 * first, then one folder per directory with its count. It then checks that selecting a folder
 * narrows currentItemsLiveData to that folder's files.
 */
package com.evrelia.camera.picker

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.picker.PickerFolder
import com.evrelia.camera.picker.vm.MediaPickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerViewModelTest {

    /** The device's image table, as MediaStore's provider answers the picker's query. */
    class ImagesProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor's columns are exactly the requested projection, so a null projection throws
         * here. Each cell is filled by column name, and any column not listed gets 10.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection!!)
            fun row(id: Long, path: String, mime: String) = cursor.addRow(projection.map {
                when (it) {
                    MediaStore.Images.Media._ID -> id
                    MediaStore.Images.ImageColumns.DATA -> path
                    MediaStore.Images.ImageColumns.SIZE -> 1000L
                    MediaStore.Images.ImageColumns.TITLE -> path.substringAfterLast('/')
                    // With ids 1, 2 and 3, DATE_ADDED comes out as 99, 98 and 97. Ordering by date
                    // added, newest first, therefore gives the same a, b, c order as the ids.
                    MediaStore.Images.ImageColumns.DATE_ADDED -> 100L - id
                    MediaStore.Images.ImageColumns.MIME_TYPE -> mime
                    else -> 10
                }
            })
            // Two rows sit under /sdcard/DCIM/Camera and one under /sdcard/Pictures/Screenshots,
            // which gives the folder counts 2 and 1 asserted below.
            row(1, "/sdcard/DCIM/Camera/a.jpg", "image/jpeg")
            row(2, "/sdcard/Pictures/Screenshots/b.png", "image/png")
            row(3, "/sdcard/DCIM/Camera/c.jpg", "image/jpeg")
            return cursor
        }
        /**
         * Only query matters to the picker; the write methods change nothing and report zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun loadsGalleryImagesGroupedByFolderWithAllFirst() {
        Robolectric.setupContentProvider(ImagesProvider::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = MediaPickerViewModel()

        // loadMedia returns before the folders are ready. The loop below idles the main looper
        // every 20 ms for up to 10 seconds; if the value is still null after that, the !! below
        // throws.
        viewModel.loadMedia(activity)
        var folders: List<PickerFolder>? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (folders == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            folders = viewModel.foldersLiveData.value
        }

        // The first folder holds all three images, so its count of 3 is the total. It is followed
        // by Camera with 2 and Screenshots with 1.
        assertEquals(listOf("全部图片", "Camera", "Screenshots"), folders!!.map { it.folderName })
        assertEquals(listOf(3, 2, 1), folders.map { it.folderFileCount })

        // folders[1] is Camera, and the items are read right after the call. Only a.jpg and c.jpg
        // share that parent directory.
        viewModel.selectFolder(folders[1])
        assertEquals(listOf("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/c.jpg"),
            viewModel.currentItemsLiveData.value!!.map { it.path })
    }
}
