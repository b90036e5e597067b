package com.evrelia.camera.camera

import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.filter.FilterSelectorView
import com.google.gson.internal.d
import com.melody.opengl.camerax.GLCameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraXControllerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val cameraView = GLCameraView(activity)
    private val picker = FilterSelectorView(activity, Robolectric.buildAttributeSet().build())
    private val controller: CameraXController

    init {
        // The camera view stays detached: CameraX's provider (bound once the view is attached)
        // has no camera implementation under Robolectric; the stand-in view captures on its own.
        activity.setContentView(picker)
        controller = CameraXController(activity, cameraView)
    }

    @Test
    fun captureWritesTheFrameToAFileAndHandsItsUriOn() {
        var captured: Uri? = null
        controller.recordVideo { captured = it }
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(captured!!.path!!)
        assertEquals(controller.outputDirectory, file.parentFile)
        assertTrue(file.length() > 0)
    }

    @Test
    fun filterPickerSetsTheChosenFilterOnTheCamera() {
        picker.setOnItemClickListener { _, type -> controller.setFilter(type) }
        val rv: RecyclerView = picker.recyclerView
        rv.measure(1080, 300)
        rv.layout(0, 0, 1080, 300)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(d.a[2], cameraView.filterType)
    }
}
