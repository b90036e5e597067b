/*
 * Inflates the text edit layout and binds its toolbar, the EditText and a confirm text view, so a
 * screen can read the typed text and respond to confirm. bind looks each view up with findViewById
 * on the root and throws, naming the first id it cannot find.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivityTextEditBinding implements ViewBinding {
  /**
   * Public here, unlike the private root field in some of the other bindings, so callers can reach
   * the root as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tvConfirm;

  private ActivityTextEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolBar toolbar, @NonNull EditText editText, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editText = editText;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found, and
    // lookups after it are skipped.
    missingId: {
      id = R.id.toolbar;
      // Unlike the ViewBindings lookups in the team bindings, View.findViewById also checks
      // rootView itself before its descendants.
      AppToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityTextEditBinding((ConstraintLayout) rootView, toolbar, editText, tvConfirm);
    }
    // Example: with no view having id edit_text, the toolbar is found, the break leaves id at
    // R.id.edit_text, and the message names edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
