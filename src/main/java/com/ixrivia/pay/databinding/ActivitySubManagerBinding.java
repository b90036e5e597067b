/*
 * Binds the subscription-management layout to typed view fields. Both inflate overloads inflate
 * without attaching, add the root to the parent when asked, and then call bind. bind looks up each
 * view by id and throws a NullPointerException if any is missing, so every field is non-null once
 * a binding exists.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivia.pay.R;
import com.product.base.ui.AppToolBar;

/**
 * Binding for the subscription management screen (activity_sub_manager).
 */
public final class ActivitySubManagerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppToolBar payToolbar;

  /** The subscription details card (sub_manager_content). */
  @NonNull public final View subInfoLayout;

  /**
   * Bound to the view with id username.
   */
  @NonNull public final TextView tvPlanName;

  /**
   * Bound to the view with id vip_desc.
   */
  @NonNull public final TextView tvExpireDesc;

  /**
   * Bound to the view with id next_pay_time.
   */
  @NonNull public final TextView tvNextPayDate;

  /**
   * Bound to the view with id next_pay_price.
   */
  @NonNull public final TextView tvPrice;

  /**
   * Bound to the view with id next_pay_type.
   */
  @NonNull public final TextView tvPayType;

  /** The cancel-auto-renewal button, also read as nextPaySubMana. */
  @NonNull public final TextView btnCancelSub;

  @NonNull public final TextView nextPaySubMana;

  /**
   * Bound to the view with id sub_canceled.
   */
  @NonNull public final View canceledView;

  /** The no-subscription stub, also read as payFailStub. */
  @NonNull public final ViewStub failStub;

  @NonNull public final ViewStub payFailStub;

  private ActivitySubManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolBar payToolbar,
      @NonNull View subInfoLayout, @NonNull TextView tvPlanName, @NonNull TextView tvExpireDesc,
      @NonNull TextView tvNextPayDate, @NonNull TextView tvPrice, @NonNull TextView tvPayType,
      @NonNull TextView btnCancelSub, @NonNull View canceledView, @NonNull ViewStub failStub) {
    this.rootView = rootView;
    this.payToolbar = payToolbar;
    this.subInfoLayout = subInfoLayout;
    this.tvPlanName = tvPlanName;
    this.tvExpireDesc = tvExpireDesc;
    this.tvNextPayDate = tvNextPayDate;
    this.tvPrice = tvPrice;
    this.tvPayType = tvPayType;
    this.btnCancelSub = btnCancelSub;
    // Both names point at one view, so text or a listener set through either field changes the
    // same button.
    this.nextPaySubMana = btnCancelSub;
    this.canceledView = canceledView;
    this.failStub = failStub;
    // Same for the stub: inflating it through one field leaves the other pointing at the already
    // used stub.
    this.payFailStub = failStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root is added exactly once by hand; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_sub_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubManagerBinding bind(@NonNull View rootView) {
    AppToolBar payToolbar = ViewBindings.findChildViewById(rootView, R.id.pay_toolbar);
    View subInfoLayout = ViewBindings.findChildViewById(rootView, R.id.sub_manager_content);
    TextView tvPlanName = ViewBindings.findChildViewById(rootView, R.id.username);
    TextView tvExpireDesc = ViewBindings.findChildViewById(rootView, R.id.vip_desc);
    TextView tvNextPayDate = ViewBindings.findChildViewById(rootView, R.id.next_pay_time);
    TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.next_pay_price);
    TextView tvPayType = ViewBindings.findChildViewById(rootView, R.id.next_pay_type);
    TextView btnCancelSub = ViewBindings.findChildViewById(rootView, R.id.next_pay_sub_mana);
    View canceledView = ViewBindings.findChildViewById(rootView, R.id.sub_canceled);
    ViewStub failStub = ViewBindings.findChildViewById(rootView, R.id.pay_fail_stub);
    // Every view is required: one missing id aborts the binding, so the layout must keep all ten
    // ids, including the stub's.
    if (payToolbar == null || subInfoLayout == null || tvPlanName == null || tvExpireDesc == null
        || tvNextPayDate == null || tvPrice == null || tvPayType == null || btnCancelSub == null
        || canceledView == null || failStub == null) {
      throw new NullPointerException("Missing required view in activity_sub_manager");
    }
    // The layout's root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ActivitySubManagerBinding((ConstraintLayout) rootView, payToolbar, subInfoLayout,
        tvPlanName, tvExpireDesc, tvNextPayDate, tvPrice, tvPayType, btnCancelSub, canceledView,
        failStub);
  }
}
