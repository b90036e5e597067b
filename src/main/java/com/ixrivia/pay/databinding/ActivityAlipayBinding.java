package com.ixrivia.pay.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.product.base.ui.FontTextView;
import com.ixrivia.pay.view.BannerView;

/**
 * Binding for the Alipay activity layout, holding each referenced view; getRoot returns
 * rootLayout, the view to set as content.
 */
public final class ActivityAlipayBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final BannerView banner;

  @NonNull public final FontTextView fontTextView;

  @NonNull public final ImageView backIcon;

  /**
   * Changing a ConstraintLayout Group's visibility applies it to every view the group references,
   * overriding visibility set on those views directly.
   */
  @NonNull public final Group contentGroup;

  @NonNull
  public final Group emptyGroup;

  @NonNull public final Group extraGroup;

  @NonNull public final TextView price;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView checkIcon;

  @NonNull public final ConstraintLayout middleLayout;

  @NonNull public final ImageView icon;

  @NonNull public final ImageView titleIcon;

  @NonNull public final TextView desc;

  @NonNull public final TextView protocolText;

  @NonNull public final ImageView arrowIcon;

  @NonNull public final TextView agreementText;

  @NonNull public final View dividerView;

  /**
   * Once the stub is inflated it removes itself from the hierarchy, so this field then no longer
   * points at a view in the layout.
   */
  @NonNull public final ViewStub loadingStub;

  @NonNull public final Group primaryGroup;

  /**
   * Lottie view that plays an animation; callers start and stop it, since this binding only holds
   * the reference.
   */
  @NonNull public final LottieAnimationView lottieView;

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final FrameLayout overlayContainer;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final View maskView;

  @NonNull public final TextView amount;

  @NonNull public final TextView titleText;

  @NonNull public final TextView tipText;

  @NonNull public final Group secondaryGroup;

  /**
   * Views are stored exactly as passed, in parameter order; the caller must pass views already
   * found in the inflated layout, matching each parameter's position.
   */
  public ActivityAlipayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BannerView banner,
      @NonNull FontTextView fontTextView,
      @NonNull ImageView backIcon,
      @NonNull Group contentGroup,
      @NonNull Group emptyGroup,
      @NonNull Group extraGroup,
      @NonNull TextView price,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView checkIcon,
      @NonNull ConstraintLayout middleLayout,
      @NonNull ImageView icon,
      @NonNull ImageView titleIcon,
      @NonNull TextView desc,
      @NonNull TextView protocolText,
      @NonNull ImageView arrowIcon,
      @NonNull TextView agreementText,
      @NonNull View dividerView,
      @NonNull ViewStub loadingStub,
      @NonNull Group primaryGroup,
      @NonNull LottieAnimationView lottieView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout overlayContainer,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull View maskView,
      @NonNull TextView amount,
      @NonNull TextView titleText,
      @NonNull TextView tipText,
      @NonNull Group secondaryGroup) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.fontTextView = fontTextView;
    this.backIcon = backIcon;
    this.contentGroup = contentGroup;
    this.emptyGroup = emptyGroup;
    this.extraGroup = extraGroup;
    this.price = price;
    this.contentLayout = contentLayout;
    this.checkIcon = checkIcon;
    this.middleLayout = middleLayout;
    this.icon = icon;
    this.titleIcon = titleIcon;
    this.desc = desc;
    this.protocolText = protocolText;
    this.arrowIcon = arrowIcon;
    this.agreementText = agreementText;
    this.dividerView = dividerView;
    this.loadingStub = loadingStub;
    this.primaryGroup = primaryGroup;
    this.lottieView = lottieView;
    this.fragmentContainer = fragmentContainer;
    this.overlayContainer = overlayContainer;
    this.bottomLayout = bottomLayout;
    this.maskView = maskView;
    this.amount = amount;
    this.titleText = titleText;
    this.tipText = tipText;
    this.secondaryGroup = secondaryGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
