package com.evrelia.camera.team.mine;

import androidx.lifecycle.ViewModelProvider;

import com.evrelia.camera.team.RequireTokenActivity;

import components.ComponentHolder;

import teamaction.MyTeamContextListener;

import viewmodels.DefaultFactories;

/** Base activity that lazily creates the injection component for the team screen. */
public abstract class Hilt_MyTeamActivity extends RequireTokenActivity implements ComponentHolder {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MyTeamActivity() {
    addOnContextAvailableListener(new MyTeamContextListener(this));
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
