package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root with one ImageView. Both references are final and set once.
 */
public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView photoImage;

    public ItemPhotoBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull ImageView photoImage) {
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
