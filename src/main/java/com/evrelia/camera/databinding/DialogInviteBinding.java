/*
 * Holds typed references to the nine views of the dialog_invite layout: a ConstraintLayout root
 * plus icon, title, avatar, subtitle, divider, input field, and confirm and cancel texts. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each child by id and then either returns a
 * filled binding or throws. getRoot returns the root so the caller can place it wherever the
 * dialog content goes.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
     * Stores each view as given, without checks. bind is the path that guarantees none of them is
     * null, so a caller who constructs this directly must supply all nine views itself.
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
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Attach
        // is always false here, so the returned view is the layout root itself, which bind must
        // cast to ConstraintLayout; any attaching is done explicitly below.
        View root = inflater.inflate(R.layout.dialog_invite, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInviteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a view is missing the break leaves id naming that
        // view, and later views are not looked up. For example, if title_text is absent, id holds
        // R.id.title_text and the exception message carries that resource's name.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // The root is cast without a check, so a rootView that is not a ConstraintLayout
            // throws ClassCastException even when every child was found.
            return new DialogInviteBinding((ConstraintLayout) rootView, iconImage, titleText, avatarImage, subtitleText, divider, inputField, confirmText, cancelText);
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
