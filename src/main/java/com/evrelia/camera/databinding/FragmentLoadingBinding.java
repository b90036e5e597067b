/*
 * Binds fragment_loading, a FrameLayout root with one ImageView found under the id loading_pre.
 * Inflation passes the root straight to bind.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrelia.camera.R;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_loading, parent, false);
        // A true attachToParent needs a non-null parent. The root is inflated detached so that it
        // can be added here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentLoadingBinding bind(@NonNull View root) {
        // The root is cast to FrameLayout and loading_pre is looked up with findViewById. The
        // result is not checked, so a layout without that id yields a binding whose loadingImage
        // is null.
        return new FragmentLoadingBinding((FrameLayout) root, root.findViewById(R.id.loading_pre));
    }
}
