package com.ixrivia.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.AppToolBar;

/**
 * Binding for the message list fragment, exposing the RecyclerView and toolbar; getRoot returns
 * rootLayout.
 */
public final class FragmentMsgListBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Callers set the adapter and layout manager; this binding only holds the reference.
   */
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

}
