/*
 * Inflates the watermark save layout and binds a status bar spacer, the back and confirm text
 * views, the WatermarkSuitView, and the save and share text views. bind finds each view by id in
 * declaration order and throws naming the first missing one. Otherwise it hands all seven views,
 * root included, to the private constructor, which is the only way to build this binding.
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
import app.watermark.WatermarkSuitView;
import com.evrelia.camera.R;

public final class ActivityWatermarkSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so bind accepts any view class for status_bar_height_space.
   */
  @NonNull
  public final View statusBarHeightSpace;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView confirm;

  /**
   * The only custom view type here. bind casts whatever watermark_suit is to WatermarkSuitView, so
   * the layout must use that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final WatermarkSuitView watermarkSuit;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  /**
   * Private, so instances come only from bind or the inflate overloads. Arguments follow field
   * order.
   */
  private ActivityWatermarkSaveBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarHeightSpace, @NonNull TextView backButton, @NonNull TextView confirm, @NonNull WatermarkSuitView watermarkSuit, @NonNull TextView saveButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.statusBarHeightSpace = statusBarHeightSpace;
    this.backButton = backButton;
    this.confirm = confirm;
    this.watermarkSuit = watermarkSuit;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_watermark_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkSaveBinding bind(@NonNull View rootView) {
    int id;
    // Example: with no share_button in the layout, five lookups pass, id is R.id.share_button at
    // the break, and the exception names share_button.
    missingId: {
      id = R.id.status_bar_height_space;
      View statusBarHeightSpace = rootView.findViewById(id);
      if (statusBarHeightSpace == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.watermark_suit;
      WatermarkSuitView watermarkSuit = rootView.findViewById(id);
      if (watermarkSuit == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      return new ActivityWatermarkSaveBinding((ConstraintLayout) rootView, statusBarHeightSpace, backButton, confirm, watermarkSuit, saveButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
