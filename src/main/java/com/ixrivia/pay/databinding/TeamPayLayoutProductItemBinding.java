/*
 * Holds a product card's root ConstraintLayout and its selection view; instances come only from
 * the public constructor, since no inflate or bind method is declared, and getRoot returns the
 * root.
 */
package com.ixrivia.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class TeamPayLayoutProductItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final View selectionIndicator;

  public TeamPayLayoutProductItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView amount, @NonNull TextView cycle, @NonNull TextView discount,
      @NonNull View selectionIndicator, @NonNull TextView title,
      @NonNull Group tvAmount) {
    this.rootLayout = rootLayout;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
