package com.ixrivia.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references; the constructor always throws a NullPointerException.
 */
public final class ItemMessageTxBinding implements ViewBinding {

  public ItemMessageTxBinding() {
    throw null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
