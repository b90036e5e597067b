package com.evrelia.camera.team.invite;

import androidx.lifecycle.ViewModelProvider;

import com.evrelia.camera.team.RequireTokenActivity;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.a_2;

import invitedialog.InviteContextListener;

import viewmodels.DefaultFactories;

/** Base activity that lazily creates the injection component for the invite screen. */
public abstract class Hilt_InviteActivity extends RequireTokenActivity implements ComponentHolder {

  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_InviteActivity() {
    // Registered in the constructor so it is in place before the context becomes available.
    addOnContextAvailableListener(new InviteContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once set, and the recheck under
    // componentLock means only one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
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
