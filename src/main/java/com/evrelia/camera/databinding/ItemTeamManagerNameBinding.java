package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemTeamManagerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView nameText;

    /**
     * The root layout, the icon and the name label are each fixed at construction and never
     * reassigned.
     */
    public ItemTeamManagerNameBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView iconImage,
                                       @NonNull FontTextView nameText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
