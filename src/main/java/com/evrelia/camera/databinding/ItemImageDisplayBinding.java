/*
 * Binds item_image_display, a ConstraintLayout root with a single ImageView. inflate creates the
 * tree, using the parent only for layout params, and hands the root to bind, which looks up the
 * image by id and throws, naming that id, if it is absent.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  public ItemImageDisplayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView image) {
    this.rootLayout = rootLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemImageDisplayBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.evrelia.camera.R.layout.item_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296720;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemImageDisplayBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
