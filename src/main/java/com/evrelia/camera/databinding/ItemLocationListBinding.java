package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLocationListBinding implements ViewBinding {
    /**
     * Constructing this binding always throws NullPointerException, so no instance exists.
     */
    public ItemLocationListBinding() {
        throw null;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
