/*
 * Holds typed references to the about screen's toolbar, version, agreements and filing text views,
 * so the screen reaches them without repeated lookups. The inflate overloads build the
 * activity_about tree and pass its root to bind, which finds each view and builds the holder. bind
 * also works on a tree inflated elsewhere. Every field is final, so one holder always reflects one
 * tree.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final AppToolBar ptbTitle;
  @NonNull public final TextView tvVersion;
  @NonNull public final TextView tvAgreements;
  @NonNull public final TextView filingText;

  public ActivityAboutBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppToolBar ptbTitle, @NonNull TextView tvVersion, @NonNull TextView tvAgreements, @NonNull TextView filingText) {
    this.rootLayout = rootLayout;
    this.ptbTitle = ptbTitle;
    this.tvVersion = tvVersion;
    this.tvAgreements = tvAgreements;
    this.filingText = filingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses attach false, because with true inflate would return the parent rather
    // than the layout's own root, which bind casts to ConstraintLayout. Attaching happens by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    AppToolBar ptbTitle = ViewBindings.findChildViewById(rootView, R.id.ptb_title);
    TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.app_version);
    TextView tvAgreements = ViewBindings.findChildViewById(rootView, R.id.tv_agreements);
    TextView filingText = ViewBindings.findChildViewById(rootView, R.id.app_filing);
    // If any one view is missing, the whole bind fails, and the message does not say which view.
    if (ptbTitle == null || tvVersion == null || tvAgreements == null || filingText == null) {
      throw new NullPointerException("Missing required view in activity_about");
    }
    return new ActivityAboutBinding((ConstraintLayout) rootView, ptbTitle, tvVersion, tvAgreements, filingText);
  }
}
