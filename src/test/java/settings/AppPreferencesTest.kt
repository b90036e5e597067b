package settings

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    @Test
    fun consentWrittenUnderTheFlagIsReadBackAsAccepted() {
        val context = RuntimeEnvironment.getApplication()
        val store = AppPreferences.getInstance(context)
        assertFalse(store.isPrivacyAccepted())
        // AgreementCallback writes the choice this way
        store.putBoolean(store.flag, true)
        assertTrue(AppPreferences.getInstance(context).isPrivacyAccepted())
        store.putString(store.userCache, "tk")
        assertTrue(store.isLoggedIn())
        assertEquals("tk", store.getToken())
    }
}
