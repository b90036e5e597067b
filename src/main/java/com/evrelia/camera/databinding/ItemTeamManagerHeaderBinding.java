/*
 * Binds item_team_manager_header: a ConstraintLayout root with a cover ImageView, a
 * ShapeableImageView avatar and four FontTextViews for name, role, info and count. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the six children in a fixed
 * order and returns the binding only when all were found. A missing child ends the lookups and
 * raises a NullPointerException naming its id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

public final class ItemTeamManagerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView infoText;

    @NonNull
    public final FontTextView countText;

    public ItemTeamManagerHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ImageView coverImage,
                                         @NonNull ShapeableImageView avatarImage,
                                         @NonNull FontTextView nameText,
                                         @NonNull FontTextView roleText,
                                         @NonNull FontTextView infoText,
                                         @NonNull FontTextView countText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.infoText = infoText;
        this.countText = countText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the inflater returns this layout's root rather than the parent,
        // which keeps the ConstraintLayout cast in bind valid. The parent, when present, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_team_manager_header, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each of the six lookups, in the order cover, avatar, name, role,
        // info, count. If role_text is missing, the first three succeed, the break leaves id at
        // R.id.role_text, and info_text and count_text are never looked up.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            // The found view is assigned as a ShapeableImageView, so a view under avatar_image of
            // another type fails here with ClassCastException.
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.role_text;
            FontTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.info_text;
            FontTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.count_text;
            FontTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new ItemTeamManagerHeaderBinding((ConstraintLayout) rootView, coverImage, avatarImage, nameText, roleText, infoText, countText);
        }
        // Reached only by a break; the resource name of the failed id becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
