package app.location

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyTextResIdTest {
    @Test
    fun emptyPlaceListShowsItsMessageFromTheLinkedResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("需要定位权限才能列出附近的地点", context.getString(EmptyTextResId(emptyList<Any>())))
        // the app name keeps the id of the hand-written table (pinned through public.xml)
        assertEquals(0x7F1300DC, context.resources.getIdentifier("mzsyxj_app_app_name", "string", context.packageName))
    }
}
