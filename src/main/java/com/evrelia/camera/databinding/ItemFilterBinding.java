/*
 * Holds a ConstraintLayout root with a thumbnail image, a selection image and a name text for an
 * item. Only bind is offered, so the caller inflates the item view and passes its root in.
 */
package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final AppCompatImageView selectedImage;

    @NonNull
    public final AppCompatTextView nameText;

    public ItemFilterBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatImageView thumbImage,
                              @NonNull AppCompatImageView selectedImage,
                              @NonNull AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.selectedImage = selectedImage;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // Children come from findViewById on the ids iv_filter, iv_filter_selected and tv_filter,
        // passed in that order. No lookup is checked, so a missing id leaves the matching field
        // null.
        return new ItemFilterBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evrelia.camera.R.id.iv_filter),
                rootView.findViewById(com.evrelia.camera.R.id.iv_filter_selected),
                rootView.findViewById(com.evrelia.camera.R.id.tv_filter));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
