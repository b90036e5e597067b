/*
 * Base activity for the media picker that connects it to Hilt. The constructor registers a
 * PickerContextListener for this activity. The first generatedComponent call builds the
 * ActivityComponentManager, and later calls reuse it. View models are created through Hilt's
 * activity factory, wrapped around the superclass default.
 */
package com.evrelia.camera.picker;

import androidx.lifecycle.ViewModelProvider;

import com.product.base.BaseTranslateStatusBarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import pickerui.PickerContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base activity that lazily creates the injection component for the media picker. */
public abstract class Hilt_MediaPickerActivity extends BaseTranslateStatusBarActivity
    implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MediaPickerActivity() {
    addOnContextAvailableListener(new PickerContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads that both saw null cannot each create a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
