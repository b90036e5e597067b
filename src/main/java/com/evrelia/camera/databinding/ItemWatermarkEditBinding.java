/*
 * Holds a ConstraintLayout root with a preview ImageView, a RadioButton and a FontTextView title.
 * Only bind is offered, so the caller inflates the view. bind resolves the three children by id
 * and throws, naming the first one missing.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;

import com.product.base.ui.FontTextView;

public final class ItemWatermarkEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView titleText;

    public ItemWatermarkEditBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ImageView previewImage,
                                     @NonNull RadioButton radioButton,
                                     @NonNull FontTextView titleText) {
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemWatermarkEditBinding bind(@NonNull View rootView) {
        int id;
        // Lookups use View.findViewById, which checks the root itself before its descendants. id
        // is set before each lookup, so a missing radio_button leaves id at R.id.radio_button for
        // the message, and title_text is not looked up.
        missingId: {
            id = R.id.preview_image;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.radio_button;
            RadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            FontTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemWatermarkEditBinding((ConstraintLayout) rootView, previewImage, radioButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
