/*
 * Binds the location list screen's AppToolBar and the RecyclerView with id content under a
 * ConstraintLayout root. inflate builds activity_location_list, and bind checks each view and
 * throws with the missing view's resource name.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivityLocationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final RecyclerView content;

  /**
   * The constructor is private, so holders come only from bind, after both views are found.
   */
  private ActivityLocationListBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolBar toolbar, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, not parent. The root is added
    // to parent afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationListBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked before content. If both are absent, only the toolbar is reported,
    // because the block exits on the first null.
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ActivityLocationListBinding((ConstraintLayout) rootView, toolbar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
