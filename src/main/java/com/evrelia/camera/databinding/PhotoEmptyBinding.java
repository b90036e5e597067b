/*
 * Wraps the ConstraintLayout root of the photo_empty layout and exposes nothing but that root.
 * inflate builds the layout detached, adds it to the parent when asked, and passes it to bind,
 * which checks the view and casts it.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * The empty view of the photo record list.
 */
public final class PhotoEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Public, so any ConstraintLayout can be wrapped directly without going through bind.
     */
    public PhotoEmptyBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching happens by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.photo_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoEmptyBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No children are looked up; the only requirement is that the root is a ConstraintLayout,
        // otherwise the cast throws.
        return new PhotoEmptyBinding((ConstraintLayout) rootView);
    }
}
