/*
 * Binds item_my_team_tab, whose root view is a FontTextView. Both inflate overloads hand that view
 * to bind, and getRoot returns it typed as FontTextView so callers need no cast.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;
import com.product.base.ui.FontTextView;

public final class ItemMyTeamTabBinding implements ViewBinding {
    @NonNull
    public final FontTextView rootView;

    @NonNull
    public final FontTextView tabText;

    public ItemMyTeamTabBinding(@NonNull FontTextView rootView,
                                 @NonNull FontTextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyTeamTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyTeamTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is the FontTextView root that bind casts. A
        // requested attach is then done by addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.item_my_team_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyTeamTabBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast and produce a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the tab text, so the same FontTextView fills both rootView and
        // tabText. No child lookup happens.
        FontTextView tabText = (FontTextView) rootView;
        return new ItemMyTeamTabBinding(tabText, tabText);
    }
}
