package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemMediaPickerDirectoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final ImageView coverImage;

    /**
     * nameText comes before coverImage in the argument order. The FontTextView and ImageView types
     * keep those two from being swapped silently.
     */
    public ItemMediaPickerDirectoryBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull FontTextView nameText,
                                            @NonNull ImageView coverImage) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.coverImage = coverImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
