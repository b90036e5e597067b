/*
 * Holds typed references to the brand watermark layout: a LinearLayout root, two ImageViews, one
 * LinearLayout group and three TextViews. Either inflate overload builds the layout unattached and
 * hands the root to bind. bind finds the six required views by ID in a fixed order and constructs
 * the holder only when all are present. The first absent view aborts bind with a
 * NullPointerException naming its resource, so callers never see a half-filled binding.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;

public final class LayoutWatermarkBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandIm;

  @NonNull
  public final ImageView selectIm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private LayoutWatermarkBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandIm, @NonNull ImageView selectIm, @NonNull TextView tvTime, @NonNull LinearLayout contact, @NonNull TextView tvContact, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.brandIm = brandIm;
    this.selectIm = selectIm;
    this.tvTime = tvTime;
    this.contact = contact;
    this.tvContact = tvContact;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is the layout's own LinearLayout. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_watermark_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBrandBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block on the first failed lookup, with id still holding that
    // view's ID for the message below.
    missingId: {
      id = R.id.brand_im;
      ImageView brandIm = rootView.findViewById(id);
      if (brandIm == null) {
        break missingId;
      }

      id = R.id.select_im;
      ImageView selectIm = rootView.findViewById(id);
      if (selectIm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutWatermarkBrandBinding((LinearLayout) rootView, brandIm, selectIm, tvTime, contact, tvContact, tvAddress);
    }
    // For example, a missing select_im gives "Missing required view with ID:
    // com.evrelia.camera:id/select_im".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
