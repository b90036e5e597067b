/*
 * Holds typed references to the watermark suit layout: a FrameLayout root holding a WatermarkFrame
 * and a LinearLayout user row with an ImageView and a TextView. inflate builds the layout
 * detached, attaches it only on request, and passes the root to bind. bind requires all four views
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.watermark.WatermarkFrame;
import com.evrelia.camera.R;

public final class LayoutWatermarkSuitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WatermarkFrame watermarkView;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView username;

  /**
   * Private; the only caller is bind, after each view has been found.
   */
  private LayoutWatermarkSuitBinding(@NonNull FrameLayout rootView, @NonNull WatermarkFrame watermarkView, @NonNull LinearLayout userLayout, @NonNull ImageView avatar, @NonNull TextView username) {
    this.rootView = rootView;
    this.watermarkView = watermarkView;
    this.userLayout = userLayout;
    this.avatar = avatar;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkSuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkSuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root is what bind receives. With attachToParent
    // true, parent must not be null for addView.
    View root = inflater.inflate(R.layout.layout_watermark_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkSuitBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID of the view that was missing, and the lookups stop there.
    missingId: {
      id = R.id.watermark_view;
      // findViewById is generic, so a view with this ID that is not a WatermarkFrame fails with
      // ClassCastException instead of null.
      WatermarkFrame watermarkView = rootView.findViewById(id);
      if (watermarkView == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new LayoutWatermarkSuitBinding((FrameLayout) rootView, watermarkView, userLayout, avatar, username);
    }
    // For example, a missing avatar gives "Missing required view with ID:
    // com.evrelia.camera:id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
