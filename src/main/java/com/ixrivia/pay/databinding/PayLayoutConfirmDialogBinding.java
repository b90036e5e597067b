/*
 * Binds the pay_layout_confirm_dialog layout, whose root is a CardView with cancel, confirm and
 * message texts. inflate builds the tree and may attach it, then bind finds the three texts and
 * fails on any absent one.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.R;

public final class PayLayoutConfirmDialogBinding implements ViewBinding {

  /**
   * Kept as CardView; getRoot returns it widened to View.
   */
  @NonNull public final CardView rootCard;

  @NonNull public final TextView cancelText;

  @NonNull public final TextView confirmText;

  @NonNull public final TextView messageText;

  public PayLayoutConfirmDialogBinding(@NonNull CardView rootCard,
      @NonNull TextView cancelText, @NonNull TextView confirmText,
      @NonNull TextView messageText) {
    this.rootCard = rootCard;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootCard;
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_layout_confirm_dialog, parent, false);
    // attachToParent true needs a non-null parent; the root is added here because inflation ran
    // detached, so bind receives the card rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutConfirmDialogBinding bind(@NonNull View rootView) {
    // Field names differ from ids: cancelText comes from confirm_cancel_btn, confirmText from
    // confirm_ok_btn and messageText from confirm_message.
    TextView cancelText = ViewBindings.findChildViewById(rootView, R.id.confirm_cancel_btn);
    TextView confirmText = ViewBindings.findChildViewById(rootView, R.id.confirm_ok_btn);
    TextView messageText = ViewBindings.findChildViewById(rootView, R.id.confirm_message);
    if (cancelText == null || confirmText == null || messageText == null) {
      throw new NullPointerException("Missing required view in pay_layout_confirm_dialog");
    }
    // Throws ClassCastException if the layout root is not a CardView.
    return new PayLayoutConfirmDialogBinding((CardView) rootView, cancelText, confirmText, messageText);
  }
}
