/*
 * Base activity for the team screen, built on RequireTokenActivity, that connects it to Hilt. A
 * MyTeamContextListener for this activity is registered at construction. generatedComponent
 * creates the ActivityComponentManager once, under componentLock, and delegates to it. The view
 * model factory is Hilt's activity factory around the superclass one.
 */
package com.evrelia.camera.team.mine;

import androidx.lifecycle.ViewModelProvider;

import com.evrelia.camera.team.RequireTokenActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.team.action.MyTeamContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base activity that lazily creates the injection component for the team screen. */
public abstract class Hilt_MyTeamActivity extends RequireTokenActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MyTeamActivity() {
    addOnContextAvailableListener(new MyTeamContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Fast path: once the manager is set, later calls only read the volatile field and skip the
    // lock.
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
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
