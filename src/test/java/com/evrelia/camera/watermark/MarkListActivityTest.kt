/*
 * Checks the template list: it shows 11 templates, and tapping the one at position 4 returns
 * watermark_type 4 with RESULT_OK and finishes the activity. The test then feeds that type into a
 * WatermarkSuitView, as the save screen would, and expects the patrol watermark.
 */
package com.evrelia.camera.watermark

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.watermark.PatrolWatermarkView
import app.watermark.WatermarkSuitView
import com.evrelia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarkListActivityTest {
    @Test
    fun pickedTemplateComesBackAsWatermarkTypeAndChangesTheTemplate() {
        val activity = Robolectric.buildActivity(MarkListActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // measure(0, 0) is an unspecified measure spec. The layout to 1080×2400 is what creates
        // the holder at position 4.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        assertEquals(11, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The default of -1 would show up if the extra were missing.
        val type = shadow.resultIntent.getIntExtra("watermark_type", -1)
        assertEquals(4, type)
        assertTrue(activity.isFinishing)

        // what MarkListResultCallback does with it on the save screen
        val suit = WatermarkSuitView(activity)
        suit.selectType(type)
        assertTrue(suit.watermarkView is PatrolWatermarkView)
    }
}
