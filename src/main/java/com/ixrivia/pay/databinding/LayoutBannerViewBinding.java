/*
 * Wraps a banner layout made of a ViewPager and a LinearLayout of indicators, found by id under a
 * view the caller already has.
 */
package com.ixrivia.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.R;
import androidx.viewpager.widget.ViewPager;

public final class LayoutBannerViewBinding implements ViewBinding {

  @NonNull public final View bannerRoot;

  @NonNull public final LinearLayout indicatorLayout;

  @NonNull public final ViewPager bannerPager;

  public LayoutBannerViewBinding(@NonNull View bannerRoot,
      @NonNull LinearLayout indicatorLayout, @NonNull ViewPager bannerPager) {
    this.bannerRoot = bannerRoot;
    this.indicatorLayout = indicatorLayout;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return bannerRoot;
  }


  /**
   * Offers bind only, so the caller must inflate the layout first; the root is kept as a plain
   * View with no cast, so any root type is accepted.
   */
  @NonNull
  public static LayoutBannerViewBinding bind(@NonNull View rootView) {
    // indicatorLayout comes from the indicator_group id and bannerPager from view_pager; both must
    // exist or bind throws.
    LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, R.id.indicator_group);
    ViewPager bannerPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (indicatorLayout == null || bannerPager == null) {
      throw new NullPointerException("Missing required view in layout_banner_view");
    }
    return new LayoutBannerViewBinding(rootView, indicatorLayout, bannerPager);
  }
}
