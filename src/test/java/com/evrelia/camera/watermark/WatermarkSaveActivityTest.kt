/*
 * Runs the watermark save screen over a captured photo file. One test checks that saving inserts a
 * JPEG row into the device album and writes the bytes to it. Another checks that the field sheet
 * applies a toggle live, that cancel undoes it and confirm keeps it. A third checks that the
 * remark and place editors and the template list feed the watermark. open() builds the screen as
 * CropActivity would, and answer() pops the screen the activity started for a result, checks which
 * class it is, and replies with RESULT_OK.
 */
package com.evrelia.camera.watermark

import com.evrelia.camera.giveConsent
import com.evrelia.camera.photoFile
import android.app.Activity
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNull
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.watermark.AttendanceWatermarkView
import app.watermark.BaseWatermarkView
import app.watermark.PatrolWatermarkView
import app.watermark.PropertyType
import app.permission.PermissionRequester
import com.evrelia.camera.location.LocationListActivity
import com.evrelia.camera.main.TextEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import watermark.callback.WatermarkItemClickHandler
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class WatermarkSaveActivityTest {
    /**
     * The getter reads the application on each use instead of holding it in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun consented() {
        giveConsent()
    }

    /** The save screen over a captured photo, as CropActivity opens it. */
    private fun open(): WatermarkSaveActivity {
        // The photo is passed as a file uri under extra_image.
        val photo = photoFile("photo.jpg")
        val intent = Intent(app, WatermarkSaveActivity::class.java).putExtra("extra_image", Uri.fromFile(photo))
        return Robolectric.buildActivity(WatermarkSaveActivity::class.java, intent).setup().visible().get()
    }

    /** The started screen, answered with [result]. */
    private fun answer(activity: WatermarkSaveActivity, screen: Class<*>, result: Intent) {
        // nextStartedActivityForResult removes the entry, so each answer() call consumes one
        // started screen. Idling afterwards runs whatever the result handler posted.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(screen.name, started.component!!.className)
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun saveWritesThePhotoWithItsWatermarkToTheAlbum() {
        val activity = open()
        // the device's album: the row MediaStore hands out and the bytes written into it
        val album = ByteArrayOutputStream()
        // Robolectric's resolver hands out the id after this one, so the album insert gets the …/1
        // uri, whose output stream is the one registered next.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        activity.binding.confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that saving makes only one album insert.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue(album.size() > 0)
        assertEquals(app.getString(R.string.save_to_system_album), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sheetTogglesAFieldLiveCancelRestoresItAndConfirmKeepsIt() {
        val activity = open()
        val remark = (activity.binding.watermarkSuit.watermarkView as AttendanceWatermarkView).binding.tvRemark
        // A tap at (5, 5) on the watermark opens the field sheet. Its rows are laid out so that
        // holders exist, and row 3's radio button, which controls the remark, is clicked. Each
        // call opens a fresh sheet.
        fun sheetWithRemarkToggled(): Dialog {
            val frame = activity.binding.watermarkSuit.suitLayout.watermarkView
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
            val sheet = ShadowDialog.getLatestDialog()
            val rows = sheet.findViewById<RecyclerView>(R.id.item_list)!!
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.radio_button)!!.performClick()
            return sheet
        }

        // Cancel puts the remark back to visible, and the screen keeps no open editor.
        sheetWithRemarkToggled().findViewById<View>(R.id.cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, remark.visibility)
        assertNull(activity.watermarkEditor)

        val sheet = sheetWithRemarkToggled()
        // The toggle hides the remark right away, before the sheet is closed.
        assertEquals(View.GONE, remark.visibility)
        // Clicking title_text closes the sheet and keeps the change, so the remark stays hidden.
        sheet.findViewById<View>(R.id.title_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, remark.visibility)
        assertNull(activity.watermarkEditor)
    }

    @Test
    fun remarkAndPlaceFromTheirEditorsAndThePickedTemplateReachTheWatermark() {
        val activity = open()
        val attendance = activity.binding.watermarkSuit.watermarkView as AttendanceWatermarkView

        // The handler is called with the field type, its current value and a flag, and it opens
        // TextEditActivity. The reply carries the field's ordinal, the new value and modified set
        // to true.
        WatermarkItemClickHandler(activity)(PropertyType.Remark, "无", false)
        answer(activity, TextEditActivity::class.java, Intent().putExtra("type", PropertyType.Remark.ordinal)
            .putExtra("value", "夜班巡查").putExtra("modified", true))
        // endsWith is used because the remark text carries a prefix before the value.
        assertTrue(attendance.binding.tvRemark.text.endsWith("夜班巡查"))

        // Location permissions are granted first and the looper is idled, so the location list has
        // been started by the time answer() looks for it.
        shadowOf(app).grantPermissions(*PermissionRequester.locationPermissions.toTypedArray())
        WatermarkItemClickHandler(activity)(PropertyType.Location, "", false)
        shadowOf(Looper.getMainLooper()).idle()
        answer(activity, LocationListActivity::class.java, Intent().putExtra("poi", "西湖文化广场"))
        assertEquals("西湖文化广场", attendance.binding.locationText.text.toString())
        // locationBlocked is static and shared across tests; it is set back to false here.
        BaseWatermarkView.locationBlocked = false

        // The share button opens the template list. Answering with type 4 swaps the watermark to
        // the patrol view, the same mapping MarkListActivityTest checks.
        activity.binding.shareButton.performClick()
        answer(activity, MarkListActivity::class.java, Intent().putExtra("watermark_type", 4))
        assertTrue(activity.binding.watermarkSuit.watermarkView is PatrolWatermarkView)
    }
}
