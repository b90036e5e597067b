package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemSettingsRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final FontTextView titleText;

    /**
     * divider is typed as plain View, so any view class can fill it. radioButton and titleText are
     * typed, which keeps their order checked.
     */
    public ItemSettingsRadioBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull View divider,
                                     @NonNull RadioButton radioButton,
                                     @NonNull FontTextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
