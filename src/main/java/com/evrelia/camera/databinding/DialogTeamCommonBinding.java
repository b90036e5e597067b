/*
 * Inflates the common team dialog layout, whose root is a LinearLayoutCompat, and binds the cancel
 * and confirm text views, a close image, a FrameLayout slot, and the title and message texts. bind
 * checks the ids in a fixed order and throws naming the first one missing, so a returned binding
 * always has all six child views.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * Views of the common team dialog: title, message, custom content, confirm and cancel.
 */
public final class DialogTeamCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Field names differ from the layout ids. cancelButton is R.id.cancel, ivClose is close,
     * tvConfirm is confirm, flContainer is dialog_content, tvMessage is dialog_desc and tvTitle is
     * dialog_title.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    /**
     * A FrameLayout found by dialog_content. A view such as the root of
     * LayoutTeamEditContentBinding can be placed in it with addView.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    public DialogTeamCommonBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull TextView cancelButton,
            @NonNull ImageView ivClose,
            @NonNull TextView tvConfirm,
            @NonNull FrameLayout flContainer,
            @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.flContainer = flContainer;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns LinearLayoutCompat, not ConstraintLayout, so code that assumes every binding
        // root is a ConstraintLayout does not fit this dialog.
        return rootLayout;
    }

    @NonNull
    public static DialogTeamCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTeamCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_team_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTeamCommonBinding bind(@NonNull View rootView) {
        int id;
        // Example: if dialog_desc is missing, cancel, close, confirm and dialog_content are found,
        // id stays at R.id.dialog_desc, dialog_title is never searched, and the exception names
        // dialog_desc.
        missingId: {
            id = R.id.cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.dialog_desc;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast requires the top element of dialog_team_common to be a
            // LinearLayoutCompat.
            return new DialogTeamCommonBinding((LinearLayoutCompat) rootView, cancelButton, ivClose, tvConfirm, flContainer, tvMessage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
