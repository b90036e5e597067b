package com.ixrivia.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view; getRoot returns the same ConstraintLayout given to the
 * constructor.
 */
public final class ActivityNotiPermissionBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  public ActivityNotiPermissionBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
