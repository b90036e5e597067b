/*
 * Keeps the root LinearLayout and three TextViews of item_message_tx, built by inflate or by bind
 * on an existing tree; bind checks all three children before the private constructor runs.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivia.pay.R;

/**
 * Binding for one message row: title, time and content.
 */
public final class ItemMessageTxBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView aiMsgContent;

  @NonNull public final TextView aiMsgTime;

  @NonNull public final TextView aiMsgTitle;

  /**
   * Reached only from bind, after every view has been checked for null.
   */
  private ItemMessageTxBinding(@NonNull LinearLayout rootView, @NonNull TextView aiMsgContent,
      @NonNull TextView aiMsgTime, @NonNull TextView aiMsgTitle) {
    this.rootView = rootView;
    this.aiMsgContent = aiMsgContent;
    this.aiMsgTime = aiMsgTime;
    this.aiMsgTitle = aiMsgTitle;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, since attached inflation returns the parent and
    // bind must get the row's own root.
    View root = inflater.inflate(R.layout.item_message_tx, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTxBinding bind(@NonNull View rootView) {
    TextView aiMsgContent = ViewBindings.findChildViewById(rootView, R.id.ai_msg_content);
    TextView aiMsgTime = ViewBindings.findChildViewById(rootView, R.id.ai_msg_time);
    TextView aiMsgTitle = ViewBindings.findChildViewById(rootView, R.id.ai_msg_title);
    // Any one missing child fails the whole bind; the message names the layout but not the id.
    if (aiMsgContent == null || aiMsgTime == null || aiMsgTitle == null) {
      throw new NullPointerException("Missing required view in item_message_tx");
    }
    // A root other than LinearLayout throws ClassCastException, matching the return type of
    // getRoot.
    return new ItemMessageTxBinding((LinearLayout) rootView, aiMsgContent, aiMsgTime, aiMsgTitle);
  }
}
