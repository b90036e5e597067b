/*
 * Checks the event pipeline end to end against a local ReportServer: events logged through
 * EventTracker before SdkState.start are held and then sent once the SDK starts. The setup order
 * matters, because the application and a SessionInfo with a token and an IdProvider are set before
 * start is called. Regular events are expected on the /report path and behavior events in a batch
 * on the root path that carries the token. After the upload, the behavior rows must vanish from
 * EventDatabase.
 */
package app.report3

import com.evrelia.camera.waitFor
import android.app.Application
import app.report2.EventDatabase
import app.report2.EventTracker
import app.report2.IdProvider
import app.report2.SdkState
import app.report2.SessionInfo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import report.server.ReportServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportEventUploadTest {

    @Test
    fun eventsAreQueuedThenUploadedToTheReportServer() {
        ReportServer.start()
        val app = RuntimeEnvironment.getApplication()
        SdkState.application = app
        // The token set here is what the batch body must later carry as tk, and the IdProvider
        // returns fixed values so the uploads do not depend on the device.
        SdkState.sessionInfo = SessionInfo().apply {
            token = "organic"
            deviceIdProvider = object : IdProvider {
                override fun getOpCode() = "46000"
                override fun getAndroidId() = "a1b2c3"
                override fun getInstaller() = ""
                override fun refresh() {}
            }
        }
        // Queued before the SDK starts; the start uploads them.
        EventTracker.INSTANCE.onEvent("album_page_show", mapOf<String, Any>("from" to "watermark"))
        EventTracker.INSTANCE.onBehaviorEvent("brand_pick", mapOf<String, Any>("count" to 1))
        SdkState.start()

        // Uploads are asynchronous, so each check polls with waitFor for up to 15 seconds instead
        // of asserting at once.
        waitFor(15_000) { ReportServer.received.any { it.path == "/report" && it.body.contains("album_page_show") } }
        waitFor(15_000) { ReportServer.received.any { it.path == "/" && it.body.contains("brand_pick") } }
        // Takes the first root-path request as the behavior batch and passes its body as the
        // assertion message, so a failure shows what was actually sent.
        val batch = ReportServer.received.first { it.path == "/" }
        assertTrue(batch.body, batch.body.contains("\"tk\":\"organic\"") && batch.body.contains("\"count\":1"))
        // Uploaded rows are removed from the store.
        waitFor(15_000) { EventDatabase.getInstance(app).queryEvents("behavior_event", "5").isEmpty() }
    }
}
