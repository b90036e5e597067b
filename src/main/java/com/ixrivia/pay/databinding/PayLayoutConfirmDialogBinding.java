package com.ixrivia.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the confirm dialog, whose root is a CardView rather than a ConstraintLayout; getRoot
 * returns that card.
 */
public final class PayLayoutConfirmDialogBinding implements ViewBinding {

  @NonNull public final CardView rootCard;

  @NonNull public final TextView cancelText;

  @NonNull public final TextView confirmText;

  /**
   * Holds the dialog's message; the two other text views act as cancel and confirm.
   */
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

}
