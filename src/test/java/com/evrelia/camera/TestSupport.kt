package com.evrelia.camera

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppPreferences

/** Runs the main looper until [done] holds (server answers arrive on OkHttp threads), failing after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/** The user consented, so the SDKs run (as after the splash's privacy dialog); app screens come after that. */
fun giveConsent() {
    val prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication())
    prefs.putBoolean(prefs.flag, true)
    MainInitializer.instance.initSdks()
}
