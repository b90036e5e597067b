/*
 * Holds typed references to the views of the activity_alipay layout so screen code can reach them
 * without its own lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a tree they already have. bind finds
 * thirty views by id under the root, throws if any is absent, and passes them with the root to the
 * private constructor. Every field is final and set once, so the binding is a fixed snapshot of
 * one view tree and must be rebuilt for a new tree.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrivia.pay.R;
import com.ixrivia.pay.view.BannerView;

/**
 * Binding for the VIP purchase page (activity_alipay). arrowIcon is the auto-renewal consent check
 * (pay_confirm_check), read by the pay button's consent test.
 */
public final class ActivityAlipayBinding implements ViewBinding {

  /**
   * Cast from the view given to bind and returned by getRoot; it is the layout root, not one of
   * the looked-up children.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final BannerView bannerView;

  @NonNull public final ImageView closeBtn;

  @NonNull public final View statusBarSpace;

  /**
   * Group fields here are ConstraintLayout helpers: setting a Group's visibility applies it to
   * every view the Group references in the layout.
   */
  @NonNull public final Group descGroup3;

  @NonNull public final Group layoutNoGroup4;

  @NonNull public final LottieAnimationView plan4Lot;

  @NonNull public final ConstraintLayout productArea;

  @NonNull public final FrameLayout product1;

  @NonNull public final FrameLayout product2;

  @NonNull public final TextView payBtn;

  @NonNull public final TextView paySubDesc;

  @NonNull public final View payChannelAli;

  @NonNull public final View payChannelWx;

  @NonNull public final ImageView payChannelAliCheck;

  @NonNull public final ImageView payChannelWxCheck;

  @NonNull public final ImageView payConfirmCheck;

  @NonNull public final TextView payConfirmDesc;

  @NonNull public final Group payTrialCheckGroup;

  @NonNull public final ImageView payOnceConfirmCheck;

  @NonNull public final TextView payOnceBubbleHint;

  @NonNull public final TextView vipManagerBtn;

  @NonNull public final TextView btnLogin;

  @NonNull public final Group groupUser;

  /**
   * Points at the ViewStub itself; once the stub is inflated it removes itself from the hierarchy,
   * so the inflated content must be reached through what inflate returns, not through this field.
   */
  @NonNull public final ViewStub paySuccessStub;

  @NonNull public final Group payChannelArea;

  @NonNull public final Group vipPayGroup;

  @NonNull public final ImageView crownIcon;

  @NonNull public final TextView descTitle;

  @NonNull public final TextView username;

  @NonNull public final TextView vipDesc;

  /**
   * Has no lookup or constructor parameter of its own; the constructor sets it to the same object
   * as payConfirmCheck, so state set through either name shows on one view.
   */
  @NonNull public final ImageView arrowIcon;

  /**
   * Private, so bind is the only way in; the argument order must match bind's call exactly, and
   * since many parameters share a type, a swap would compile and wire the wrong view.
   */
  private ActivityAlipayBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView, @NonNull ImageView closeBtn, @NonNull View statusBarSpace, @NonNull Group descGroup3, @NonNull Group layoutNoGroup4, @NonNull LottieAnimationView plan4Lot, @NonNull ConstraintLayout productArea, @NonNull FrameLayout product1, @NonNull FrameLayout product2, @NonNull TextView payBtn, @NonNull TextView paySubDesc, @NonNull View payChannelAli, @NonNull View payChannelWx, @NonNull ImageView payChannelAliCheck, @NonNull ImageView payChannelWxCheck, @NonNull ImageView payConfirmCheck, @NonNull TextView payConfirmDesc, @NonNull Group payTrialCheckGroup, @NonNull ImageView payOnceConfirmCheck, @NonNull TextView payOnceBubbleHint, @NonNull TextView vipManagerBtn, @NonNull TextView btnLogin, @NonNull Group groupUser, @NonNull ViewStub paySuccessStub, @NonNull Group payChannelArea, @NonNull Group vipPayGroup, @NonNull ImageView crownIcon, @NonNull TextView descTitle, @NonNull TextView username, @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeBtn = closeBtn;
    this.statusBarSpace = statusBarSpace;
    this.descGroup3 = descGroup3;
    this.layoutNoGroup4 = layoutNoGroup4;
    this.plan4Lot = plan4Lot;
    this.productArea = productArea;
    this.product1 = product1;
    this.product2 = product2;
    this.payBtn = payBtn;
    this.paySubDesc = paySubDesc;
    this.payChannelAli = payChannelAli;
    this.payChannelWx = payChannelWx;
    this.payChannelAliCheck = payChannelAliCheck;
    this.payChannelWxCheck = payChannelWxCheck;
    this.payConfirmCheck = payConfirmCheck;
    this.payConfirmDesc = payConfirmDesc;
    this.payTrialCheckGroup = payTrialCheckGroup;
    this.payOnceConfirmCheck = payOnceConfirmCheck;
    this.payOnceBubbleHint = payOnceBubbleHint;
    this.vipManagerBtn = vipManagerBtn;
    this.btnLogin = btnLogin;
    this.groupUser = groupUser;
    this.paySuccessStub = paySuccessStub;
    this.payChannelArea = payChannelArea;
    this.vipPayGroup = vipPayGroup;
    this.crownIcon = crownIcon;
    this.descTitle = descTitle;
    this.username = username;
    this.vipDesc = vipDesc;
    this.arrowIcon = payConfirmCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the XML root are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because with attach true
    // LayoutInflater returns the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    // findChildViewById searches the children of rootView by id and yields null when the id is not
    // found, which the check below turns into an exception.
    BannerView bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
    ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
    View statusBarSpace = ViewBindings.findChildViewById(rootView, R.id.status_bar_space);
    Group descGroup3 = ViewBindings.findChildViewById(rootView, R.id.desc_group_3);
    Group layoutNoGroup4 = ViewBindings.findChildViewById(rootView, R.id.layout_no_group_4);
    LottieAnimationView plan4Lot = ViewBindings.findChildViewById(rootView, R.id.plan4_lot);
    ConstraintLayout productArea = ViewBindings.findChildViewById(rootView, R.id.product_area);
    FrameLayout product1 = ViewBindings.findChildViewById(rootView, R.id.product_1);
    FrameLayout product2 = ViewBindings.findChildViewById(rootView, R.id.product_2);
    TextView payBtn = ViewBindings.findChildViewById(rootView, R.id.pay_btn);
    TextView paySubDesc = ViewBindings.findChildViewById(rootView, R.id.pay_sub_desc);
    View payChannelAli = ViewBindings.findChildViewById(rootView, R.id.pay_channel_ali);
    View payChannelWx = ViewBindings.findChildViewById(rootView, R.id.pay_channel_wx);
    ImageView payChannelAliCheck = ViewBindings.findChildViewById(rootView, R.id.pay_channel_ali_check);
    ImageView payChannelWxCheck = ViewBindings.findChildViewById(rootView, R.id.pay_channel_wx_check);
    ImageView payConfirmCheck = ViewBindings.findChildViewById(rootView, R.id.pay_confirm_check);
    TextView payConfirmDesc = ViewBindings.findChildViewById(rootView, R.id.pay_confirm_desc);
    Group payTrialCheckGroup = ViewBindings.findChildViewById(rootView, R.id.pay_trial_check_group);
    ImageView payOnceConfirmCheck = ViewBindings.findChildViewById(rootView, R.id.pay_once_confirm_check);
    TextView payOnceBubbleHint = ViewBindings.findChildViewById(rootView, R.id.pay_once_bubble_hint);
    TextView vipManagerBtn = ViewBindings.findChildViewById(rootView, R.id.vip_manager_btn);
    TextView btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
    Group groupUser = ViewBindings.findChildViewById(rootView, R.id.group_user);
    ViewStub paySuccessStub = ViewBindings.findChildViewById(rootView, R.id.pay_success_stub);
    Group payChannelArea = ViewBindings.findChildViewById(rootView, R.id.pay_channel_area);
    Group vipPayGroup = ViewBindings.findChildViewById(rootView, R.id.vip_pay_group);
    // Field names do not always match ids: crownIcon comes from iv_crown, so a rename in the
    // layout must be followed here by id, not by field name.
    ImageView crownIcon = ViewBindings.findChildViewById(rootView, R.id.iv_crown);
    TextView descTitle = ViewBindings.findChildViewById(rootView, R.id.desc_title);
    TextView username = ViewBindings.findChildViewById(rootView, R.id.username);
    TextView vipDesc = ViewBindings.findChildViewById(rootView, R.id.vip_desc);
    // All thirty lookups are required; unlike the feedback dialog binding, the message does not
    // say which id was missing, so a failure has to be traced by checking each id in the layout.
    if (bannerView == null || closeBtn == null || statusBarSpace == null || descGroup3 == null || layoutNoGroup4 == null || plan4Lot == null || productArea == null || product1 == null || product2 == null || payBtn == null || paySubDesc == null || payChannelAli == null || payChannelWx == null || payChannelAliCheck == null || payChannelWxCheck == null || payConfirmCheck == null || payConfirmDesc == null || payTrialCheckGroup == null || payOnceConfirmCheck == null || payOnceBubbleHint == null || vipManagerBtn == null || btnLogin == null || groupUser == null || paySuccessStub == null || payChannelArea == null || vipPayGroup == null || crownIcon == null || descTitle == null || username == null || vipDesc == null) {
      throw new NullPointerException("Missing required view in activity_alipay");
    }
    // Casting the root throws ClassCastException if the root of activity_alipay is changed to
    // something other than a ConstraintLayout.
    return new ActivityAlipayBinding((ConstraintLayout) rootView, bannerView, closeBtn, statusBarSpace, descGroup3, layoutNoGroup4, plan4Lot, productArea, product1, product2, payBtn, paySubDesc, payChannelAli, payChannelWx, payChannelAliCheck, payChannelWxCheck, payConfirmCheck, payConfirmDesc, payTrialCheckGroup, payOnceConfirmCheck, payOnceBubbleHint, vipManagerBtn, btnLogin, groupUser, paySuccessStub, payChannelArea, vipPayGroup, crownIcon, descTitle, username, vipDesc);
  }
}
