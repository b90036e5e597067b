/*
 * Supplies the activity's dependency-injection component and its default view-model factory.
 * generatedComponent creates one ActivityComponentManager per activity on first use and delegates
 * to it, and getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity
 * factory so injected view models can be built.
 */
package com.evrelia.camera.watermark;

import androidx.lifecycle.ViewModelProvider;

import com.product.base.BaseTranslateStatusBarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base of WatermarkSaveActivity: its injection component and the Hilt view-model factory (UploadViewModel). */
public abstract class Hilt_WatermarkSaveActivity extends BaseTranslateStatusBarActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Null until the first generatedComponent call; volatile so another thread sees the fully
   * assigned manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Used only to guard the one-time creation of componentManager.
   */
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once set, and the recheck under
    // componentLock means only one manager is ever created.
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
    // The superclass default factory is handed to activityFactory on every call; nothing is cached
    // here.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
