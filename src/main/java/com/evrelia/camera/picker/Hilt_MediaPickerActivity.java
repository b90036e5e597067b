package com.evrelia.camera.picker;

import androidx.lifecycle.ViewModelProvider;

import com.product.base.BaseTranslateStatusBarActivity;

import components.ComponentHolder;

import pickerui.PickerContextListener;

import viewmodels.DefaultFactories;

/** Base activity that lazily creates the injection component for the media picker. */
public abstract class Hilt_MediaPickerActivity extends BaseTranslateStatusBarActivity
    implements ComponentHolder {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MediaPickerActivity() {
    addOnContextAvailableListener(new PickerContextListener(this));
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
    // The superclass default factory is handed to activityFactory on every call; nothing is cached
    // here.
    ViewModelProvider.Factory matchProvider = DefaultFactories.activityFactory(this,
        super.getDefaultViewModelProviderFactory());

    return matchProvider;
  }
}
