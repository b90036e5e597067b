package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemMyTeamTabBinding implements ViewBinding {
    @NonNull
    public final FontTextView rootView;

    @NonNull
    public final FontTextView firstTab;

    public ItemMyTeamTabBinding(@NonNull FontTextView rootView,
                                 @NonNull FontTextView firstTab) {
        this.rootView = rootView;
        this.firstTab = firstTab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming "rootView" before the cast is reached.
     */
    @NonNull
    public static ItemMyTeamTabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the tab text, so the same FontTextView fills both rootView and
        // firstTab. No child lookup happens.
        FontTextView firstTab = (FontTextView) rootView;
        return new ItemMyTeamTabBinding(firstTab, firstTab);
    }
}
