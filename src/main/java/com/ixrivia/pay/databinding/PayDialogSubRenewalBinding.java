package com.ixrivia.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the subscription renewal dialog; exposes the root, both dividers and the renewal
 * text.
 */
public final class PayDialogSubRenewalBinding implements ViewBinding {

  /**
   * Unlike most bindings here, the root field is named rootView; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerBottom;

  @NonNull public final TextView renewalText;

  public PayDialogSubRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull TextView renewalText, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.renewalText = renewalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


}
