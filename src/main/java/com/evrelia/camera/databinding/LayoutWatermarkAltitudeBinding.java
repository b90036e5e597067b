/*
 * Inflates the altitude watermark layout and binds its time, date, week and location texts, the
 * altitude icon and texts, and a ConstraintLayout Group. bind finds the eight views by id in
 * declaration order with findViewById and throws naming the first one it cannot find. Only then
 * does the private constructor build the binding.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;

public final class LayoutWatermarkAltitudeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView altitudeIcon;

  /**
   * Looked up from R.id.barrierAltitude, the only camelCase id in this layout, and typed as
   * TextView.
   */
  @NonNull
  public final TextView barrierAltitude;

  @NonNull
  public final TextView altitudeText;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupAltitude;

  /**
   * Private, and its nine arguments follow field order. Six are TextViews, so a swap still
   * compiles but binds the wrong text view to a field.
   */
  private LayoutWatermarkAltitudeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView weekText, @NonNull TextView locationText, @NonNull ImageView altitudeIcon, @NonNull TextView barrierAltitude, @NonNull TextView altitudeText, @NonNull Group groupAltitude) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.dateText = dateText;
    this.weekText = weekText;
    this.locationText = locationText;
    this.altitudeIcon = altitudeIcon;
    this.barrierAltitude = barrierAltitude;
    this.altitudeText = altitudeText;
    this.groupAltitude = groupAltitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached. attachToParent true adds it to parent afterwards and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_watermark_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkAltitudeBinding bind(@NonNull View rootView) {
    int id;
    // Example: without altitude_icon, the time, date, week and location texts are found, id is
    // R.id.altitude_icon at the break, and the message names it. barrierAltitude and later ids are
    // not searched.
    missingId: {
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

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.altitude_icon;
      ImageView altitudeIcon = rootView.findViewById(id);
      if (altitudeIcon == null) {
        break missingId;
      }

      id = R.id.barrierAltitude;
      TextView barrierAltitude = rootView.findViewById(id);
      if (barrierAltitude == null) {
        break missingId;
      }

      id = R.id.altitude_text;
      TextView altitudeText = rootView.findViewById(id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.group_altitude;
      // Group extends View, so findViewById finds it like any child even though it draws nothing
      // itself.
      Group groupAltitude = rootView.findViewById(id);
      if (groupAltitude == null) {
        break missingId;
      }

      return new LayoutWatermarkAltitudeBinding((ConstraintLayout) rootView, timeText, dateText, weekText, locationText, altitudeIcon, barrierAltitude, altitudeText, groupAltitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
