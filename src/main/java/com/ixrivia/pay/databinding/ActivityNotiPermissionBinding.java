/*
 * Wraps the root ConstraintLayout of the activity_noti_permission layout and looks up no children,
 * so bind only casts the given view.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrivia.pay.R;

public final class ActivityNotiPermissionBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  public ActivityNotiPermissionBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNotiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches; a root of any type other than ConstraintLayout
    // makes bind throw ClassCastException.
    return bind(inflater.inflate(R.layout.activity_noti_permission, null, false));
  }

  @NonNull
  public static ActivityNotiPermissionBinding bind(@NonNull View rootView) {
    return new ActivityNotiPermissionBinding((ConstraintLayout) rootView);
  }
}
