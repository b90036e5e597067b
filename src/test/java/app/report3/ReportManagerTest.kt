package app.report3

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import report.server.ReportServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportManagerTest {

    @Test
    fun reportEventReachesEveryChannel() {
        ReportServer.start()
        ReportManager.init(RuntimeEnvironment.getApplication(), ReportConfig("organic", true))

        ReportManager.reportEvent("guide_page_show", "from", "splash")

        // Both channels logged the event (vendor "xh", Umeng "UM").
        val tags = ShadowLog.getLogs().filter { it.msg.contains("key:guide_page_show") }.map { it.tag }
        assertTrue(tags.toString(), "report event xh" in tags && "report event UM" in tags)
        // The vendor channel's upload reached the report stand-in.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end &&
            ReportServer.received.none { it.path == "/report" && it.body.contains("guide_page_show") }) {
            // The vendor queue flushes one (Robolectric) second after the latest event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        assertTrue(ReportServer.received.map { it.path }.toString(), ReportServer.received.any { it.path == "/report" && it.body.contains("guide_page_show") })
    }
}
