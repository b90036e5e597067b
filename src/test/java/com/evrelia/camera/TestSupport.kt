/*
 * Shared helpers for the Robolectric tests. waitFor pumps the main looper while polling a
 * condition, and giveConsent stores the privacy flag and starts the SDKs. reportedEvents records
 * the analytics events sent during a block through an extra channel. photoFile writes a small JPEG
 * into the cache dir. Tests call giveConsent before building any app screen, and use waitFor
 * wherever work finishes off the main thread.
 */
package com.evrelia.camera

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.report3.ReportChannel
import app.report3.ReportConfig
import app.report3.ReportManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppPreferences
import java.io.File

/** Runs the main looper until [done] holds (server answers arrive on OkHttp threads), failing after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    // The deadline is computed once, so the loop ends either when done holds or when the wall
    // clock passes it.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        // idle runs every task posted to the main looper, so results posted from background
        // threads get delivered; the 10 ms sleep lets those threads make progress between rounds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // done is checked once more after the loop, so a condition that became true on the last round
    // still passes; with the default the test fails about ten seconds in.
    assertTrue("timed out", done())
}

/** The user consented, so the SDKs run (as after the splash's privacy dialog); app screens come after that. */
fun giveConsent() {
    val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
    // The order follows the splash: the consent flag is written before the SDKs are started.
    prefs.putBoolean(prefs.privacyKey, true)
    MainInitializer.instance.initSdks()
}

/** The events ("name {params}") the app hands its report channels while [block] runs, seen by one more channel. */
fun reportedEvents(block: () -> Unit): List<String> {
    // Events are kept in arrival order: a bare name for onEvent, and the name plus the map's
    // toString for onEventWithParams, e.g. "show {page=album_page}".
    val sent = ArrayList<String>()
    val spy = object : ReportChannel {
        override fun initWithConfig(application: Application, reportConfig: ReportConfig) {}
        override fun init(context: Context) {}
        // The spy accepts every event type, so it sees all the events the app sends.
        override fun shouldReport(eventType: Int) = true
        override fun onEvent(context: Context, eventName: String) { sent += eventName }
        override fun onEventWithParams(context: Context, eventName: String, eventParams: Map<String, String>) { sent += "$eventName $eventParams" }
    }
    ReportManager.channels += spy
    // The finally removes the spy even when block throws, so it does not stay in the shared
    // channel list for later tests.
    try { block() } finally { ReportManager.channels -= spy }
    return sent
}

/** A plain [width] x [height] JPEG photo in the app's cache, as a picked or shown image. */
fun photoFile(name: String, width: Int = 64, height: Int = 48): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
    f.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
