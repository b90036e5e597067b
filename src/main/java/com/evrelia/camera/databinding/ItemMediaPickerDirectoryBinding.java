/*
 * Binds item_media_picker_directory: a ConstraintLayout root with a FontTextView name and an
 * ImageView. Both inflate overloads hand the inflated root to bind.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelia.camera.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemMediaPickerDirectoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView nameText;

    /**
     * Filled from the view with id selectedIvFlag.
     */
    @NonNull
    public final ImageView coverImage;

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

    @NonNull
    public static ItemMediaPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the result is the layout root. The parent only supplies
        // layout params unless attachToParent asks for addView, which needs it to be non-null.
        View root = inflater.inflate(R.layout.item_media_picker_directory, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemMediaPickerDirectoryBinding bind(@NonNull View root) {
        // The ids dirNameTv and selectedIvFlag fill nameText and coverImage, in that order. The
        // lookups are not checked, so a missing id leaves the field null.
        return new ItemMediaPickerDirectoryBinding((ConstraintLayout) root, root.findViewById(R.id.dirNameTv), root.findViewById(R.id.selectedIvFlag));
    }
}
