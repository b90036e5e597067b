/*
 * Holds the pay_dialog_sub_renewal views as fixed fields; inflate builds and optionally attaches
 * the tree, and bind looks up four children and throws if any is missing.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivia.pay.R;

/**
 * Binding for the auto-renewal reminder sheet: close icon, title, hint text and the go-on button.
 */
public final class PayDialogSubRenewalBinding implements ViewBinding {

  /**
   * Public as well as returned by getRoot, which widens it to View; this field keeps the
   * ConstraintLayout type.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final TextView title;

  @NonNull public final TextView hintText;

  @NonNull public final TextView btnGoOn;

  /**
   * Private, so every instance comes from bind with all four children checked.
   */
  private PayDialogSubRenewalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView title, @NonNull TextView hintText, @NonNull TextView btnGoOn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
    this.hintText = hintText;
    this.btnGoOn = btnGoOn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so callers must always give a parent (or null) and an
   * attach flag.
   */
  @NonNull
  public static PayDialogSubRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root; when attaching, the root is added below
    // instead.
    View root = inflater.inflate(R.layout.pay_dialog_sub_renewal, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogSubRenewalBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
    TextView btnGoOn = ViewBindings.findChildViewById(rootView, R.id.btn_go_on);
    if (ivClose == null || title == null || hintText == null || btnGoOn == null) {
      throw new NullPointerException("Missing required view in pay_dialog_sub_renewal");
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new PayDialogSubRenewalBinding((ConstraintLayout) rootView, ivClose, title, hintText, btnGoOn);
  }
}
