/*
 * Builds a WatermarkSuitView at a fixed time, selects a template by its type number, and reads the
 * text fields bound in the resulting watermark view. Saved preferences are cleared before each
 * test so that a place remembered by an earlier test cannot leak in. Typed text and a hand-picked
 * place go in through updateItemText. A location fix goes through formatLocation, which returns
 * the address line the template shows. On the coordinate template, the fix's place is also saved
 * to AppPreferences.
 */
package app.watermark

import android.app.Application
import android.view.View
import app.location.LocationCallbackTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkSuitViewTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every suit gets this single parsed local time, so the time and date fields can be asserted
     * exactly.
     */
    private val time = SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2026/03/02 08:30")!!.time

    @Before
    fun forgetLastPlace() {
        settings.AppPreferences.getInstance(context).preferences.edit().clear().commit()
    }

    /**
     * Sets the time first and then the template type; the casts below show that types 4, 6 and 7
     * produce the patrol, meeting and coordinate views.
     */
    private fun suit(type: Int) = WatermarkSuitView(context).apply {
        updateTime(time)
        selectType(type)
    }

    @Test
    fun patrolTemplateShowsItsFields() {
        val view = suit(4).watermarkView as PatrolWatermarkView
        assertEquals("08:30", view.binding.tvTime.text.toString())
        assertTrue(view.binding.tvDate.text.startsWith("2026/03/02"))
        assertEquals("巡查人：点击输入巡查人", view.binding.tvManager.text.toString())
        assertEquals("备注：无", view.binding.tvRemark.text.toString())
        // nothing located yet: the address line stays hidden
        assertEquals(View.GONE, view.binding.tvAddress.visibility)
    }

    @Test
    fun textEditAndPickedPlaceReachTheTemplate() {
        val suit = suit(6)
        val view = suit.watermarkView as MeetingWatermarkView
        assertEquals("会议内容：周例会", suit.updateItemText(PropertyType.WorkContent, "周例会"))
        assertEquals("会议内容：周例会", view.binding.tvContent.text.toString())

        // A place chosen by hand is printed in the address line and is also recorded as the manual
        // location.
        suit.updateItemText(PropertyType.Location, "西湖文化广场")
        assertEquals("会议地点：西湖文化广场", view.binding.tvAddress.text.toString())
        assertEquals("西湖文化广场", view.getManualLocation())
        // a fix no longer replaces the place the user picked
        val fix = LocationCallbackTest.fakeLocation(listOf(LocationCallbackTest.fakePoi("武林广场")))
        // formatLocation returns the line the template shows, so an unchanged line means the fix's
        // POI was ignored.
        assertEquals("会议地点：西湖文化广场", suit.formatLocation(fix))
        // Resets the shared static flag so that later tests in the same process can take fixes
        // again.
        BaseWatermarkView.locationBlocked = false
    }

    @Test
    fun fixFillsPlaceAndCoordinatesOfTheCoordinateTemplate() {
        val suit = suit(7)
        val fix = LocationCallbackTest.fakeLocation(listOf(LocationCallbackTest.fakePoi("武林广场")))
        // With no place picked, the fix's POI name becomes the address line.
        assertEquals("地址：武林广场", suit.formatLocation(fix))
        val info = suit.watermarkInfo!!
        assertEquals(7, info.mode)
        val coordinate = info.properties.first { it.type == PropertyType.Coordinate }
        // The coordinate value is built from the fake fix's latitude and longitude, formatted to
        // six decimal places, and the coordinate line is switched to shown.
        assertEquals("经纬度：北纬 30.274084° 东经 120.155070°", coordinate.value)
        assertTrue(coordinate.isShow)
        // stored for the next template
        assertEquals("武林广场", settings.AppPreferences.getInstance(context).getSavedLocation())
    }
}
