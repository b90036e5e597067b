/*
 * Binds item_location_list, a LinearLayout root with a poi_name TextView and a divider view. The
 * constructor is private, so instances come only from bind, called directly or through the inflate
 * overloads, which guarantees both children were found.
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

public final class ItemLocationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final View divider;

  private ItemLocationListBinding(@NonNull LinearLayout rootView, @NonNull TextView poiName, @NonNull View divider) {
    this.rootView = rootView;
    this.poiName = poiName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout root, which bind casts to LinearLayout. A requested
    // attach happens afterwards through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListBinding bind(@NonNull View rootView) {
    int id;
    // poi_name is resolved first and divider second. A break leaves id on the one that failed so
    // the exception message can name it.
    missingId: {
      id = R.id.poi_name;
      TextView poiName = rootView.findViewById(id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemLocationListBinding((LinearLayout) rootView, poiName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
