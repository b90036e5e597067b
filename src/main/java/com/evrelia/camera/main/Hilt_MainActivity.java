package com.evrelia.camera.main;

import androidx.lifecycle.ViewModelProvider;

import callbacks.MainContextListener;

import com.product.base.BaseTranslateStatusBarActivity;

import components.ComponentHolder;

import viewmodels.DefaultFactories;

/** Base activity that lazily creates the injection component for the main screen. */
public abstract class Hilt_MainActivity extends BaseTranslateStatusBarActivity implements ComponentHolder {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new MainContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the recheck under
        // componentLock means only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
