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

    /**
     * divider accepts any View, while valueText must be a FontTextView. Argument order matches
     * field order.
     */
    public ItemSettingsTxtBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull View divider,
                                   @NonNull FontTextView valueText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
