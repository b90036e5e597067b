/*
 * Base activity for the main screen that connects it to Hilt. The constructor registers a
 * MainContextListener for this activity through addOnContextAvailableListener. generatedComponent
 * builds a single ActivityComponentManager on its first call and returns that manager's component.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package com.evrelia.camera.main;

import androidx.lifecycle.ViewModelProvider;

import callbacks.MainContextListener;

import com.product.base.BaseTranslateStatusBarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base activity that lazily creates the injection component for the main screen. */
public abstract class Hilt_MainActivity extends BaseTranslateStatusBarActivity implements GeneratedComponentManager<Object> {

    /**
     * Null until the first generatedComponent call; volatile so a thread that reads it outside the
     * lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new MainContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
