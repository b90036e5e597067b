package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root holding one ImageView. Both references are fixed at construction.
 */
public final class FragmentLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView loadingImage;

    public FragmentLoadingBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull ImageView loadingImage) {
        this.rootLayout = rootLayout;
        this.loadingImage = loadingImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
