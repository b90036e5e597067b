/*
 * Binds item_team_manager_member: a ConstraintLayout root with a ShapeableImageView avatar and
 * four FontTextViews for name, role, time and status. Both inflate overloads build the tree and
 * send its root to bind, which finds the five children by id in order and throws on the first one
 * that is missing.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.product.base.ui.FontTextView;

public final class ItemTeamManagerMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final FontTextView roleText;

    @NonNull
    public final FontTextView timeText;

    @NonNull
    public final FontTextView statusText;

    public ItemTeamManagerMemberBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ShapeableImageView avatarImage,
                                         @NonNull FontTextView nameText,
                                         @NonNull FontTextView roleText,
                                         @NonNull FontTextView timeText,
                                         @NonNull FontTextView statusText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTeamManagerMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeamManagerMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind casts to
        // ConstraintLayout. Attaching is then done explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_team_manager_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeamManagerMemberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run avatar, name, role, time, status, and id always holds the one in progress.
        // With time_text absent, the block is left with id equal to R.id.time_text, and
        // status_text is not searched.
        missingId: {
            id = R.id.avatar_image;
            // findChildViewById searches the root's descendants but not the root itself.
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

            id = R.id.time_text;
            FontTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.status_text;
            FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // All five children are non-null here, but the root must still be a ConstraintLayout
            // for the cast to succeed.
            return new ItemTeamManagerMemberBinding((ConstraintLayout) rootView, avatarImage, nameText, roleText, timeText, statusText);
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
