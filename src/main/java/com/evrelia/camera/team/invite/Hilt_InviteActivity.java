/*
 * Base activity for the invite screen that connects it to Hilt on top of RequireTokenActivity. The
 * constructor registers an InviteContextListener for this activity. generatedComponent builds one
 * ActivityComponentManager with double-checked locking on componentLock. The default view model
 * factory comes from Hilt.
 */
package com.evrelia.camera.team.invite;

import androidx.lifecycle.ViewModelProvider;

import com.evrelia.camera.team.RequireTokenActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import invitedialog.InviteContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base activity that lazily creates the injection component for the invite screen. */
public abstract class Hilt_InviteActivity extends RequireTokenActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_InviteActivity() {
    addOnContextAvailableListener(new InviteContextListener(this));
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
    // The superclass factory is handed to DefaultViewModelFactories as the default that Hilt's
    // activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
