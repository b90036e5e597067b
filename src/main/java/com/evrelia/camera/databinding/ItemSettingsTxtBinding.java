/*
 * Holds a ConstraintLayout root, a divider and a FontTextView for a text row. inflate creates the
 * tree detached and hands its root to bind, which fills both children from id lookups.
 */
package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemSettingsTxtBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final FontTextView valueText;

    public ItemSettingsTxtBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull View divider,
                                   @NonNull FontTextView valueText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemSettingsTxtBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent only when asked, and that case requires a non-null
        // parent.
        View root = inflater.inflate(com.evrelia.camera.R.layout.item_settings_txt, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSettingsTxtBinding bind(@NonNull View rootView) {
        // valueText comes from the id item_title. Neither lookup is checked, so a missing id
        // leaves that field null.
        return new ItemSettingsTxtBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evrelia.camera.R.id.divider),
                rootView.findViewById(com.evrelia.camera.R.id.item_title));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
