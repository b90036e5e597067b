/*
 * Base fragment for the team manager screen that connects it to Hilt. Whichever onAttach runs
 * first creates the component context wrapper and injects once through the TeamActionHost
 * component, tracked by injected. The FragmentComponentManager is built lazily under
 * componentLock. The wrapper is what getContext returns and what the layout inflater is cloned
 * with.
 */
package com.evrelia.camera.team.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.product.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.team.action.TeamActionHost;


/** Base fragment that lazily creates its injection component and wraps its context. */
public abstract class Hilt_TeamManagerFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stays null until initComponentContext first runs; after that it is never replaced here.
   */
  public ContextWrapper componentContext;

  /**
   * True when Hilt's FragmentGetContextFix is disabled, in which case getContext still returns the
   * wrapper once the superclass context is null.
   */
  public boolean contextFromSuper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() because calling this class's getContext here would re-enter this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFromSuper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }


  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() is null; if contextFromSuper is false the result
    // is null, if true the existing wrapper is returned.
    if (super.getContext() == null && !contextFromSuper) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context wrappedContext = componentContext;
    // Unwrap to the activity the context was first created for
    while (wrappedContext instanceof ContextWrapper && !(wrappedContext instanceof Activity)) {
      wrappedContext = ((ContextWrapper) wrappedContext).getBaseContext();
    }
    // Runs before initComponentContext so a first attach always passes; re-attaching to another
    // activity fails with this message.
    Preconditions.checkState(componentContext == null
        || wrappedContext == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      // Flag is raised before the inject call, so a repeat attach never injects again.
      injected = true;
      TeamActionHost injector = (TeamActionHost) generatedComponent();
      injector.injectTeamManagerFragment();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      TeamActionHost injector = (TeamActionHost) generatedComponent();
      injector.injectTeamManagerFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a fragment-wrapped context, so inflated views receive that
    // context instead of the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
