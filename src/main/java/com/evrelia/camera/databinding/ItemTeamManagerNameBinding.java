/*
 * Binds item_team_manager_name, a ConstraintLayout root with an icon ImageView and a FontTextView
 * name. Inflation and direct binding both end in bind, which resolves the two children by id and
 * either returns the binding or throws, naming the missing one.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class ItemTeamManagerNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FontTextView nameText;

    public ItemTeamManagerNameBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView iconImage,
                                       @NonNull FontTextView nameText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTeamManagerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root. The root is added afterwards
        // only if asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.item_team_manager_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerNameBinding bind(@NonNull View rootView) {
        int id;
        // icon_image is checked first, so when both children are absent the message names
        // icon_image.
        missingId: {
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemTeamManagerNameBinding((ConstraintLayout) rootView, iconImage, nameText);
        }
        // Runs only after a break, with id on the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
