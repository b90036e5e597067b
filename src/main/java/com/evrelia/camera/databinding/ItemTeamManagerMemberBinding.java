package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

public final class ItemTeamManagerMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The avatar is a ShapeableImageView, so shape styling is available on this view.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView timeText;

    @NonNull
    public final FontTextView statusText;

    /**
     * The last four arguments are all FontTextViews: nameText, roleText, timeText, statusText. The
     * compiler cannot detect them being passed out of order.
     */
    public ItemTeamManagerMemberBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ShapeableImageView avatarImage,
                                         @NonNull FontTextView nameText,
                                         @NonNull FontTextView roleText,
                                         @NonNull FontTextView timeText,
                                         @NonNull FontTextView statusText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
