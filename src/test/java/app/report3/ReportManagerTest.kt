/*
 * Initialises ReportManager with a ReportConfig, reports one event, and then reads the Robolectric
 * ShadowLog to confirm that every reporting channel logged it under its own tag.
 */
package app.report3

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportManagerTest {

    @Test
    fun reportEventReachesEveryChannel() {
        ReportManager.init(RuntimeEnvironment.getApplication(), ReportConfig("organic", true))

        ReportManager.reportEvent("guide_page_show", "from", "splash")

        // Both channels logged the event (vendor "xh", Umeng "UM").
        val tags = ShadowLog.getLogs().filter { it.msg.contains("key:guide_page_show") }.map { it.tag }
        // The tag list doubles as the failure message, so a failure shows which channels did log
        // the event key.
        assertTrue(tags.toString(), "report event xh" in tags && "report event UM" in tags)
    }
}
