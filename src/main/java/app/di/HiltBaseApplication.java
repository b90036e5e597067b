package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.evrelia.camera.App;

import generated.ApplicationComponentOwner;

public abstract class HiltBaseApplication extends Application implements ApplicationComponentOwner {
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d componentManager =
            new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {});

    @Override
    @CallSuper
    public void onCreate() {
        // The flag keeps this block to one run even if onCreate() is called again.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the manager returns an object that is not a
            // GeneratedComponent.
            GeneratedComponent component = (GeneratedComponent) d();
            // the injection target must be the App class
            App app = (App) this;
            // Runs before super.onCreate(), so its work is done before the base class sets up.
            component.d();
        }
        super.onCreate();
    }

    @Override
    public final Object d() {
        // Delegates to the component manager created with this application.
        return this.componentManager.d();
    }
}
