/*
 * Inflates a FrameLayout holding a single EditText and binds that field, throwing with the id's
 * name if edit_text is missing. getRoot returns the frame rather than the EditText, so it is the
 * root, not editText, that gets added to another container.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * The edit field put into the common team dialog.
 */
public final class LayoutTeamEditContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final EditText editText;

    public LayoutTeamEditContentBinding(@NonNull FrameLayout rootLayout,
            @NonNull EditText editText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTeamEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated FrameLayout gets no layout params from its XML, so whatever
        // adds it later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTeamEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_team_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTeamEditContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text;
            // Uses the same id, edit_text, as the text edit layout. Each binding searches only its
            // own inflated tree, so the two do not clash.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new LayoutTeamEditContentBinding((FrameLayout) rootView, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
