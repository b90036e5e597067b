package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one dialog layout. Each field is final and set only in the constructor, so a
 * binding always points at the views it was built with.
 */
public final class DialogInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * Arguments are stored as given, with no lookup or null check. The two ImageViews and four
     * TextViews share types, so only their argument order ties each one to its field.
     */
    public DialogInviteBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView iconImage,
                                @NonNull TextView titleText,
                                @NonNull ImageView avatarImage,
                                @NonNull TextView subtitleText,
                                @NonNull View divider,
                                @NonNull EditText inputField,
                                @NonNull TextView confirmText,
                                @NonNull TextView cancelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.inputField = inputField;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always returns the rootLayout passed to the constructor.
        return rootLayout;
    }
}
