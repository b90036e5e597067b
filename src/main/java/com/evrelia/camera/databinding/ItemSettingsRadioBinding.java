/*
 * Holds a ConstraintLayout root with a divider, a RadioButton and a FontTextView title for a row.
 * inflate builds the tree detached and passes its root to bind, which fills the fields from three
 * id lookups.
 */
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
    public static ItemSettingsRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it after
        // inflating detached.
        View root = inflater.inflate(com.evrelia.camera.R.layout.item_settings_radio, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemSettingsRadioBinding bind(@NonNull View rootView) {
        // radioButton is filled from the id item_switch and titleText from item_title. The results
        // are not checked, so a missing id leaves that field null.
        return new ItemSettingsRadioBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evrelia.camera.R.id.divider),
                rootView.findViewById(com.evrelia.camera.R.id.item_switch),
                rootView.findViewById(com.evrelia.camera.R.id.item_title));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
