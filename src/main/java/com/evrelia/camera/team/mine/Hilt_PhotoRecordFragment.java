package com.evrelia.camera.team.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.internal.d;
import com.product.base.BaseFragment;

import components.ComponentHolder;

import contextfix.ContextFix;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.report.FunReportLogger;

import teamaction.PhotoRecordInjector;

import viewmodels.DefaultFactories;

/** Base fragment that lazily creates its injection component and wraps its context. */
public abstract class Hilt_PhotoRecordFragment extends BaseFragment implements ComponentHolder {

  public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager$FragmentContextWrapper componentContext;

  public boolean contextFromSuper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field skips the lock once set, and the recheck under
    // componentLock keeps it to one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.d();
  }

  public final void initComponentContext() {
    // Built only once, so contextFromSuper reflects the first super context and is never updated
    // afterwards.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      contextFromSuper = ContextFix.isDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory originProvider = super.getDefaultViewModelProviderFactory();
    DefaultFactories.FactoryEntryPoint entryPoint =
        (DefaultFactories.FactoryEntryPoint) d.l(DefaultFactories.FactoryEntryPoint.class, this);
    DefaultFactories.FactorySource componentBuilder = entryPoint.factorySource();
    // These getClass calls act as null checks: a null source or origin factory throws
    // NullPointerException here.
    componentBuilder.getClass();
    getArguments();
    originProvider.getClass();

    ViewModelProvider.Factory matchProvider = new HiltViewModelFactory(componentBuilder.viewModelKeys, originProvider, componentBuilder.viewModelComponentBuilder);

    return matchProvider;
  }

  @Override
  public final Context getContext() {
    // Null while detached unless contextFromSuper was set on first init; otherwise the same
    // wrapper is returned every time.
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
    // The first attach, with componentContext still null, always passes; a later attach must find
    // the same activity underneath the existing wrapper.
    FunReportLogger.checkState(componentContext == null
        || wrappedContext == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Both onAttach overloads can run during one attach, so the flag keeps injection to a single
    // call.
    if (!injected) {
      injected = true;
      PhotoRecordInjector injector = (PhotoRecordInjector) generatedComponent();
      PhotoRecordFragment fragment = (PhotoRecordFragment) this;
      injector.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      PhotoRecordInjector injector = (PhotoRecordInjector) generatedComponent();
      PhotoRecordFragment fragment = (PhotoRecordFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a fresh wrapper tied to this fragment, so inflated views see
    // this fragment's context.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
