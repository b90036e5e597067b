/*
 * Drives MainActivity's camera features end to end, after consent given in @Before. Each test
 * opens the screen through open(), which grants camera and location first. It then taps controls
 * and follows the intents the screen starts, feeding results back with receiveResult. Album writes
 * are observed by fixing MediaStore row ids and registering an output stream for the expected row.
 * The recording test also points the pay module at a local server and gets an order marked paid
 * there, then reloads the user before opening the screen.
 */
package com.evrelia.camera.main

import com.evrelia.camera.giveConsent
import com.evrelia.camera.waitFor
import android.Manifest
import android.net.Uri
import android.app.Activity
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.location.LocationCallbackTest
import app.location.LocationHelper
import app.watermark.AttendanceWatermarkView
import app.watermark.BaseWatermarkView
import app.watermark.BrandWatermarkView
import android.view.MotionEvent
import androidx.core.view.isVisible
import com.evrelia.camera.picker.MediaPickerActivity
import com.evrelia.camera.reportedEvents
import com.evrelia.camera.watermark.MarkListActivity
import app.watermark.PropertyType
import com.evrelia.camera.location.LocationListActivity
import com.tencent.map.geolocation.TencentLocation
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.pay.PaymentChannel
import app.pay.VipPayHelper
import app.pay.core.AccountRepository
import app.permission.PermissionRequester
import com.evrelia.camera.AboutActivity
import com.evrelia.camera.R
import com.evrelia.camera.photo.PhotoResultActivity
import com.evrelia.camera.settings.SettingsActivity
import com.google.gson.internal.FilterOrder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payserver.PayServer
import java.io.ByteArrayOutputStream

/** The camera jobs of the main screen: shutter, lens, zoom, filters, recording for a paid user, settings, template and editor, album. */
@RunWith(RobolectricTestRunner::class)
class MainActivityCameraTest {
    /**
     * The getter reads the application each time it is used, because Robolectric creates a new
     * application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun consented() {
        giveConsent()
    }

    /** The main screen with camera and location granted (the screen asks for them as it opens). */
    private fun open(): MainActivity {
        // Granting before setup means the screen's requests on opening are already satisfied, so
        // no permission flow interrupts the test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *PermissionRequester.locationPermissions.toTypedArray())
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    @Test
    fun shutterSavesTheWatermarkedPhotoAndOpensItsResult() {
        val activity = open()
        // The photo is taken with its watermark, so a watermark view has to exist before the
        // shutter is pressed.
        assertNotNull(activity.binding.watermarkSuit.watermarkView)
        val album = ByteArrayOutputStream()
        // With the counter at 0 the first insert becomes row 1, whose stream collects the saved
        // photo's bytes.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        activity.binding.takePhoto.getIvShutter().performClick()

        var result: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // result instead of being asked for again.
        waitFor { (result ?: shadowOf(activity).nextStartedActivity.also { result = it }) != null }
        assertEquals(PhotoResultActivity::class.java.name, result!!.component!!.className)
        assertNotNull(result!!.getParcelableExtra("photo_uri"))
        // A non-empty stream shows that the photo's bytes were written into the album row.
        assertTrue(album.size() > 0)
    }

    @Test
    fun fixAndTheEditorsResultsReachTheWatermark() {
        val activity = open()
        // The cast holds only while the attendance template is the current watermark.
        val attendance = activity.binding.watermarkSuit.watermarkView as AttendanceWatermarkView
        // The fake fix is delivered straight to the registered listener; the name of its single
        // place becomes the location text.
        LocationHelper.listener!!.onLocationChanged(
            LocationCallbackTest.fakeLocation(listOf(LocationCallbackTest.fakePoi("武林广场"))), TencentLocation.ERROR_OK, "")
        assertEquals("武林广场", attendance.binding.locationText.text.toString())

        // answer idles so the screen's start-for-result is recorded, checks which screen was
        // started, then delivers RESULT_OK with the given data as that screen would.
        fun answer(screen: Class<*>, result: android.content.Intent) {
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(screen.name, started.component!!.className)
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result)
        }
        // The click handler is invoked as a tap on the remark row, with its current text and
        // false.
        ItemClickHandler(activity)(PropertyType.Remark, "无", false)
        // The type extra carries the property's ordinal, which tells the screen which property the
        // returned value belongs to.
        answer(TextEditActivity::class.java, android.content.Intent().putExtra("type", PropertyType.Remark.ordinal)
            .putExtra("value", "夜班巡查").putExtra("modified", true))
        // Only the end of the text is checked, so anything shown before the value does not affect
        // the assertion.
        assertTrue(attendance.binding.tvRemark.text.endsWith("夜班巡查"))
        ItemClickHandler(activity)(PropertyType.Location, "", false)
        answer(LocationListActivity::class.java, android.content.Intent().putExtra("poi", "西湖文化广场"))
        assertEquals("西湖文化广场", attendance.binding.locationText.text.toString())
        // locationBlocked is static and outlives the activity, so it is reset for the tests that
        // follow.
        BaseWatermarkView.locationBlocked = false
    }

    @Test
    fun locationOffShowsTheHintWhoseShortcutOpensTheLocationSettings() {
        // Location is switched off before the screen opens, so the hint is already shown on
        // arrival.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val activity = open()
        val goToSetup = activity.findViewById<View>(R.id.tv_go_to_setup)!!
        assertTrue(goToSetup.isShown)
        goToSetup.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Tapping the shortcut also hides the hint.
        assertFalse(goToSetup.isShown)
    }

    @Test
    fun lensZoomAndFilterControlsChangeTheCamera() {
        val activity = open()
        // One tap on the lens switch leaves lensFacing at 0.
        activity.binding.ivReverse.performClick()
        assertEquals(0, activity.binding.camera.lensFacing)

        // the bounds a bound camera reports
        activity.cameraXController.maxZoomRatio = 8f
        // Three taps starting from 1.0x read 1.5x, then 2.0x, then wrap back to 1.0x, which is
        // also the controller's final ratio.
        val steps = (1..3).map {
            activity.binding.tvZoomRatio.performClick()
            activity.binding.tvZoomRatio.text.toString()
        }
        assertEquals(listOf("1.5x", "2.0x", "1.0x"), steps)
        assertEquals(1.0f, activity.cameraXController.zoomRatio)

        // This opens the filter selector; its RecyclerView is laid out by hand so position 3 has a
        // view holder.
        activity.onFilterClick()
        val rv: RecyclerView = activity.binding.filterSelector.recyclerView
        rv.measure(1080, 300)
        rv.layout(0, 0, 1080, 300)
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Tapping row 3 selects FilterOrder.types[3] on the camera.
        assertEquals(FilterOrder.types[3], activity.binding.camera.filterType)
    }

    @Test
    fun aUserWhoseOrderThePayServerMarkedPaidRecordsAndTheVideoGoesToTheAlbum() = runBlocking {
        // The pay module is pointed at the local server before anything reads the host; reset
        // clears orders left by earlier tests.
        System.setProperty("app.host.pay", PayServer.start())
        PayServer.reset()
        // the pay module's start-up user load (after consent) runs first
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        var failure: Int? = null
        // Only the failure callback is captured. The wait ends once startPay reports a code, and
        // by then the server holds exactly one order.
        VipPayHelper.startPay(null, VipPayHelper.filterExcludeSubscriptions(PaymentChannel.ALI)!!.single(), null, {}, { _, code, _ -> failure = code })
        waitFor { failure != null }
        // The order is marked paid on the server and the user is reloaded, so the account counts
        // as paid before the screen opens and recording is allowed.
        PayServer.markOrderPaid(PayServer.orders().single().id)
        AccountRepository.fetchUserInfo()

        val activity = open()
        // Video also needs the audio permission, which open() does not grant.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.findViewById<View>(R.id.camera_mode_video)!!.performClick()
        val bar = activity.binding.recordVideo.binding
        // The state object is captured once and read later to check the paused flag.
        val state = activity.cameraXController.cameraState.recordState
        bar.shutterImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.cameraXController.isRecording())

        // stop while paused: the recording goes into the album (MediaStore's video table) with its bytes, and is shown
        val album = ByteArrayOutputStream()
        // With the counter at 0 the video insert becomes row 1, whose stream collects the
        // recording's bytes.
        shadowOf(activity.cameraXController.context.contentResolver).setNextDatabaseIdForInserts(0)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), album)
        bar.pauseIcon.performClick()
        assertTrue(state.paused)
        Thread.sleep(1000) // the shutter's click interval
        bar.shutterImage.performClick()
        // The recording is finalised off the main thread, so the test waits for it to stop and
        // then for the video table insert.
        waitFor { !activity.cameraXController.isRecording() }
        waitFor { shadowOf(app.contentResolver).insertStatements.any { it.uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI } }
        // These idle rounds let the screen post its move to the result screen after saving.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val shown = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoResultActivity::class.java.name, shown.component!!.className)
        assertTrue(shown.getParcelableExtra<Uri>("photo_uri").toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()))
        assertTrue(album.size() > 0)

        // the bar is as before: lens switch shown, and the next recording's first pause tap pauses
        assertTrue(bar.groupSwitch.isVisible)
        // The shutter's click interval is waited out again before the next recording starts.
        Thread.sleep(1000)
        bar.shutterImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first pause tap of the new recording must pause it, so the paused state from the
        // last recording was not carried over.
        bar.pauseIcon.performClick()
        assertTrue(activity.cameraXController.isRecording() && state.paused)
    }

    @Test
    fun settingsButtonOpensSettingsWhoseAboutRowOpensAbout() {
        val activity = open()
        activity.binding.ivSetting.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        // The settings screen is built from the captured intent to follow the flow into it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val rows = settings.findViewById<RecyclerView>(R.id.settings_rv)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // The last row of the settings list is the one that opens About.
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun watermarkButtonChoosesTheTemplateAndATapOnTheWatermarkOpensItsEditor() {
        val activity = open()
        activity.binding.takePhoto.findViewById<View>(R.id.iv_watermark)!!.performClick()
        // The template list is opened for a result; it is built from the same intent so its result
        // can be fed back to the main screen.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(MarkListActivity::class.java, started).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        rv.measure(0, 0)
        // The 10000-pixel height lays out enough rows that position 9 has a view holder.
        rv.layout(0, 0, 1080, 10000)
        rv.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        // The list's own result code and intent are returned to the main screen, as if the list
        // had finished.
        shadowOf(activity).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertTrue(activity.binding.watermarkSuit.watermarkView is BrandWatermarkView)
        assertEquals(9, activity.watermarkType)

        val mark = activity.binding.watermarkSuit.suitLayout.watermarkView
        // A down and an up at (5, 5) make a tap inside the watermark, which opens its editor
        // dialog.
        mark.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        mark.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val editor = activity.watermarkPresenter!!.dialog
        assertTrue(editor.isShowing)
        // The dialog is dismissed so no window stays open after the test.
        editor.dismiss()
    }

    @Test
    fun albumButtonsPickerReportsItsPage() {
        val activity = open()
        activity.findViewById<View>(R.id.iv_photo_album)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(MediaPickerActivity::class.java.name, picker.component!!.className)
        // Only the picker's creation runs inside the block, so only the events it sends are
        // captured.
        val sent = reportedEvents { Robolectric.buildActivity(MediaPickerActivity::class.java, picker).setup() }
        // sent is the failure message, so a failing run lists everything that was reported.
        assertTrue(sent.toString(), "show {page=album_page}" in sent)
    }
}
