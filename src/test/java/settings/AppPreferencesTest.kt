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
        // and it lands in the store's own preferences file
        assertTrue(context.getSharedPreferences("app_preferences", 0).getBoolean(store.flag, false))
        store.putString(store.userCache, "tk")
        assertTrue(store.isLoggedIn())
        assertEquals("tk", store.getToken())
    }
}
