package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

public final class ItemTeamManagerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    /**
     * A Material ShapeableImageView, unlike the plain coverImage, so callers may use its shape
     * APIs on the avatar only.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView infoText;

    @NonNull
    public final FontTextView countText;

    /**
     * nameText, roleText, infoText and countText are four FontTextViews in a row. Only argument
     * order ties each to its field, so a swap compiles and shows text in the wrong place.
     */
    public ItemTeamManagerHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ImageView coverImage,
                                         @NonNull ShapeableImageView avatarImage,
                                         @NonNull FontTextView nameText,
                                         @NonNull FontTextView roleText,
                                         @NonNull FontTextView infoText,
                                         @NonNull FontTextView countText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.infoText = infoText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
