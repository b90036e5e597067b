/*
 * Binds item_media_picker, a ConstraintLayout root with one thumbnail ImageView. The inflate
 * overloads create the tree and pass its root to bind.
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

    @NonNull
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_media_picker, parent, false);
        // Adding the root needs a non-null parent. With the one-argument overload the parent is
        // null and nothing is added.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemMediaPickerBinding bind(@NonNull View root) {
        // The thumbnail is found under media_thumb with findViewById and passed on unchecked, so a
        // layout lacking it yields a null thumbImage. The root must be a ConstraintLayout for the
        // cast to succeed.
        return new ItemMediaPickerBinding((ConstraintLayout) root, root.findViewById(R.id.media_thumb));
    }
}
