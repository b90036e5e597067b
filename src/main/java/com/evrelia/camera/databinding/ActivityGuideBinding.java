/*
 * Binds the guide screen's single tv_lets_go text view under its ConstraintLayout root. inflate
 * builds activity_guide and passes the new root to bind, which looks up the view and either
 * returns a holder or throws.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final TextView tvLetsGo;

  public ActivityGuideBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvLetsGo) {
    this.rootLayout = rootLayout;
    this.tvLetsGo = tvLetsGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses attach false so the returned view is the layout root itself, the one bind
    // casts. When attachToParent is true, the root is then added to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    TextView tvLetsGo = ViewBindings.findChildViewById(rootView, R.id.tv_lets_go);
    if (tvLetsGo == null) {
      throw new NullPointerException("Missing required view in activity_guide");
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityGuideBinding((ConstraintLayout) rootView, tvLetsGo);
  }
}
