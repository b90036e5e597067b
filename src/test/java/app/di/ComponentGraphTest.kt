/*
 * Checks that an activity and a fragment, wired by hand to Hilt's component managers, get view
 * models whose service is the very instance that the application component and an entry point also
 * return.
 */
package app.di

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evrelia.camera.App
import com.evrelia.camera.team.UploadViewModel
import com.evrelia.camera.team.PhotoViewModel
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ComponentGraphTest {
    /**
     * Implementing GeneratedComponentManager lets Hilt build an activity component for this host.
     * Overriding the factory puts Hilt's view-model factory in front of the default one, so
     * ViewModelProvider creates injected view models.
     */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * The manager is lazy, so it is created on first use, after the activity exists.
         */
        private val manager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }
    /**
     * The same wiring for a fragment. The test commits the fragment to the activity before asking
     * for its component.
     */
    class HostFragment : Fragment(), GeneratedComponentManager<Any> {
        private val manager by lazy { FragmentComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /** The view models keep their service private. */
    private fun Any.api(): Any = javaClass.getDeclaredField("api").apply { isAccessible = true }.get(this)!!

    @Test
    fun activityAndFragmentGetViewModelsFromTheGraph() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val upload = ViewModelProvider(activity)[UploadViewModel::class.java]
        val app = RuntimeEnvironment.getApplication() as App
        // assertSame compares identity, so a service built separately from the graph would fail
        // here even if it were equal.
        assertSame((app.generatedComponent() as ApiModule).teamApi(), upload.api())
        val fragment = HostFragment()
        // commitNow attaches the fragment synchronously, before its component and view model are
        // requested.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // The fragment gets a component of its own type instead of reusing the activity's
        // component.
        assertTrue(fragment.generatedComponent() is FragmentComponentImpl)
        val photo = ViewModelProvider(fragment)[PhotoViewModel::class.java]
        // The activity's view model and the fragment's view model hold one service, so it is not
        // created per screen.
        assertSame(upload.api(), photo.api())
        // An entry point read straight from the application gives the same object, so all three
        // paths meet at one instance.
        assertSame(upload.api(), EntryPointAccessors.fromApplication(app, AppComponent::class.java).service())
    }
}
