/*
 * Binds the dialog_feedback layout: inflate builds the tree with no parent, checks three required
 * children in turn, and keeps the root, the ok button and the description text. A missing child
 * stops the checks and raises an exception naming its resource.
 */
package com.ixrivia.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrivia.pay.R;

public final class DialogFeedbackBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView btnOk;

  @NonNull public final AppCompatTextView descriptionTv;

  public DialogFeedbackBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView btnOk, @NonNull AppCompatTextView descriptionTv) {
    this.rootLayout = rootLayout;
    this.btnOk = btnOk;
    this.descriptionTv = descriptionTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_feedback, null, false);
    int id;
    // Each step stores its id before the lookup, so when a break leaves this labeled block, id
    // holds the first missing view for the message below.
    missingId: {
      id = R.id.btnOk;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // dialog_title must be present for the binding to be built, but it is not kept in any field.
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((ConstraintLayout) rootView, btnOk, descriptionTv);
    }
    // getResourceName gives the full package:type/name form of the id, such as one ending in
    // id/descriptionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
