/*
 * Holds typed references to the meeting watermark layout: a LinearLayout root, one LinearLayout
 * group and six TextViews for time, date, people count, content, address and remark. inflate
 * creates the layout without attaching it, adds it to the parent only on request, and always ends
 * in bind. bind resolves the seven required children in order and builds the holder only when
 * every one exists. Otherwise it throws a NullPointerException that names the first missing ID.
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

public final class LayoutWatermarkMeetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  private LayoutWatermarkMeetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTime, @NonNull TextView tvTime, @NonNull TextView tvDate, @NonNull TextView tvPeopleNumber, @NonNull TextView tvContent, @NonNull TextView tvAddress, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvContent = tvContent;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here. Attaching happens through
    // addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_watermark_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view just tried, so the error names that
    // view and no later one.
    missingId: {
      id = R.id.cl_time;
      // findViewById searches rootView and its descendants only, so IDs such as cl_time that other
      // watermark layouts also use are resolved inside this layout alone.
      LinearLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_people_number;
      TextView tvPeopleNumber = rootView.findViewById(id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWatermarkMeetingBinding((LinearLayout) rootView, clTime, tvTime, tvDate, tvPeopleNumber, tvContent, tvAddress, tvRemark);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.evrelia.camera:id/tv_people_number" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
