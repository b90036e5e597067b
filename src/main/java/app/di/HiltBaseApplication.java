/*
 * Base application class that gets the singleton component from Hilt's component manager and runs
 * its injection once, before the superclass onCreate work.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.evrelia.camera.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards against injecting twice if onCreate is called again on the same instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                // Builds the singleton component once; the manager keeps the instance.
                @Override
                public Object get() {
                    return new ApiModule();
                }
            });

    @Override
    @CallSuper
    public void onCreate() {
        if (!injected) {
            injected = true;
            // Asking for the component here builds it on first use.
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            // the injection target must be the App class
            App app = (App) this;
            component.inject();
        }
        // Injection comes first so injected members are set before the superclass onCreate runs.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
