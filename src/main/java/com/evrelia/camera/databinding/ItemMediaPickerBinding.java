package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with one thumbnail ImageView. Both are fixed at construction.
 */
public final class ItemMediaPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView thumbImage;

    public ItemMediaPickerBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ImageView thumbImage) {
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
