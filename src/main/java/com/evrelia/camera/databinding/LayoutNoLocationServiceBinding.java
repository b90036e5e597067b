/*
 * Binds layout_no_location_service, a LinearLayout root with two TextViews. The constructor is
 * private, so instances come only from bind, called directly or after either inflate overload, and
 * only once both children were found by id.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;

public final class LayoutNoLocationServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNoLocationService;

  @NonNull
  public final TextView tvGoToSetup;

  private LayoutNoLocationServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoLocationService, @NonNull TextView tvGoToSetup) {
    this.rootView = rootView;
    this.tvNoLocationService = tvNoLocationService;
    this.tvGoToSetup = tvGoToSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoLocationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoLocationServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so the result is the layout root that bind casts to LinearLayout. The
    // parent, if any, supplies layout params, and the addView below needs it to be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.layout_no_location_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoLocationServiceBinding bind(@NonNull View rootView) {
    int id;
    // tv_no_location_service is looked up before tv_go_to_setup. A break leaves id on whichever
    // failed first, and the code after the block reports its resource name.
    missingId: {
      id = R.id.tv_no_location_service;
      TextView tvNoLocationService = rootView.findViewById(id);
      if (tvNoLocationService == null) {
        break missingId;
      }

      id = R.id.tv_go_to_setup;
      TextView tvGoToSetup = rootView.findViewById(id);
      if (tvGoToSetup == null) {
        break missingId;
      }

      return new LayoutNoLocationServiceBinding((LinearLayout) rootView, tvNoLocationService, tvGoToSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
