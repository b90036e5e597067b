/*
 * Holds typed references to the attendance watermark layout's views: a LinearLayout root, two
 * LinearLayout groups and six TextViews. Either inflate overload builds the layout unattached,
 * optionally adds it to a parent, then passes the root to bind. bind looks up each required view
 * by ID and calls the private constructor only when all eight are found. A layout missing any of
 * them fails at bind with a NullPointerException, so a returned binding never has an absent field.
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

public final class LayoutWatermarkAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTime;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final LinearLayout clAddress;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tvCoordinate;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private LayoutWatermarkAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTime, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView weekText, @NonNull LinearLayout clAddress, @NonNull TextView locationText, @NonNull TextView tvCoordinate, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.timeText = timeText;
    this.dateText = dateText;
    this.weekText = weekText;
    this.clAddress = clAddress;
    this.locationText = locationText;
    this.tvCoordinate = tvCoordinate;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to build LayoutParams from,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is this layout's own root
    // and not the parent. addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_watermark_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it naming the missing view. Lookups run in
    // this order, and only the first missing view is reported.
    missingId: {
      id = R.id.cl_time;
      LinearLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.cl_address;
      LinearLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_coordinate;
      TextView tvCoordinate = rootView.findViewById(id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new LayoutWatermarkAttendanceBinding((LinearLayout) rootView, clTime, timeText, dateText, weekText, clAddress, locationText, tvCoordinate, tvRemark);
    }
    // For example, with tv_remark absent the message reads "Missing required view with ID:
    // com.evrelia.camera:id/tv_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
