/*
 * Keeps the views of one pay_layout_product_item_2 card: the product_bg background, the price,
 * price unit, cycle and renewal texts, and a Group. It matches the first product card binding with
 * one more required text, priceUnitText. inflate creates and may attach the card, and bind checks
 * all six children before building.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivia.pay.R;

/**
 * Binding for one product card on the VIP page (pay_layout_product_item_2); the background view
 * shows the selection.
 */
public final class PayLayoutProductItem2Binding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Looked up by product_bg, the same id as in the first product card layout.
   */
  @NonNull public final View selectionIndicator;

  @NonNull public final TextView priceText;

  @NonNull public final TextView priceUnitText;

  @NonNull public final TextView cycleDesc;

  @NonNull public final TextView renewalDesc;

  /**
   * ConstraintLayout Group: a visibility change applies to every view it references.
   */
  @NonNull public final Group tehuiGroup;

  /**
   * Private; reached only through bind once all six children are non-null.
   */
  private PayLayoutProductItem2Binding(@NonNull ConstraintLayout rootLayout, @NonNull View selectionIndicator, @NonNull TextView priceText, @NonNull TextView priceUnitText, @NonNull TextView cycleDesc, @NonNull TextView renewalDesc, @NonNull Group tehuiGroup) {
    this.rootLayout = rootLayout;
    this.selectionIndicator = selectionIndicator;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.cycleDesc = cycleDesc;
    this.renewalDesc = renewalDesc;
    this.tehuiGroup = tehuiGroup;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PayLayoutProductItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_layout_product_item_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the detached inflate above means
      // bind receives the card root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutProductItem2Binding bind(@NonNull View rootView) {
    View selectionIndicator = ViewBindings.findChildViewById(rootView, R.id.product_bg);
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    TextView priceUnitText = ViewBindings.findChildViewById(rootView, R.id.price_unit_text);
    TextView cycleDesc = ViewBindings.findChildViewById(rootView, R.id.cycle_desc);
    TextView renewalDesc = ViewBindings.findChildViewById(rootView, R.id.renewal_desc);
    Group tehuiGroup = ViewBindings.findChildViewById(rootView, R.id.tehui_group);
    // One null among the six fails the bind, with a message that names the layout only.
    if (selectionIndicator == null || priceText == null || priceUnitText == null || cycleDesc == null || renewalDesc == null || tehuiGroup == null) {
      throw new NullPointerException("Missing required view in pay_layout_product_item_2");
    }
    // Throws ClassCastException if the card root is not a ConstraintLayout.
    return new PayLayoutProductItem2Binding((ConstraintLayout) rootView, selectionIndicator, priceText, priceUnitText, cycleDesc, renewalDesc, tehuiGroup);
  }
}
