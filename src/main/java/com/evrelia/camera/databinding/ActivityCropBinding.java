/*
 * Binds the crop screen's toolbar, UCropView, the checkbox with id is_original_radio and the
 * btn_done text view from activity_crop. inflate builds the tree, and bind resolves each view in a
 * fixed order, failing on the first one that is absent.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final CheckBox cropCheckBox;

  @NonNull
  public final TextView nextStep;

  /**
   * The constructor is private, so bind is the only way to build a holder, and every instance has
   * passed its checks.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolBar toolbar, @NonNull UCropView cropView, @NonNull CheckBox cropCheckBox, @NonNull TextView nextStep) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cropView = cropView;
    this.cropCheckBox = cropCheckBox;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found. For example, a missing crop_view leaves id at
    // R.id.crop_view, and the message ends in that resource's package:id/entry name.
    missingId: {
      id = R.id.toolbar;
      AppToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.crop_view;
      UCropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      // Field names differ from the layout ids here: cropCheckBox is is_original_radio and
      // nextStep is btn_done.
      id = R.id.is_original_radio;
      CheckBox cropCheckBox = rootView.findViewById(id);
      if (cropCheckBox == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      return new ActivityCropBinding((ConstraintLayout) rootView, toolbar, cropView, cropCheckBox, nextStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
