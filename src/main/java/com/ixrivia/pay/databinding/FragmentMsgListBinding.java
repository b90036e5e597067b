/*
 * Binds the fragment_msg_list layout, whose root is a ConstraintLayout holding a RecyclerView and
 * an AppToolBar. inflate builds the tree and optionally adds it to a parent, then bind finds both
 * children and fails if either is absent.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixrivia.pay.R;

import com.product.base.ui.AppToolBar;

public final class FragmentMsgListBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final RecyclerView messageList;

  @NonNull public final AppToolBar toolbar;

  public FragmentMsgListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView messageList, @NonNull AppToolBar toolbar) {
    this.rootLayout = rootLayout;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because an attached inflate would return the parent; the new root is
    // added by hand below so bind still receives it.
    View root = inflater.inflate(R.layout.fragment_msg_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgListBinding bind(@NonNull View rootView) {
    // messageList is found by the ai_rv id, not by one named after the field.
    RecyclerView messageList = ViewBindings.findChildViewById(rootView, R.id.ai_rv);
    AppToolBar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (messageList == null || toolbar == null) {
      throw new NullPointerException("Missing required view in fragment_msg_list");
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentMsgListBinding((ConstraintLayout) rootView, messageList, toolbar);
  }
}
