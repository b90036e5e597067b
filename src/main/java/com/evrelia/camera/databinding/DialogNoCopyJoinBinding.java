/*
 * Binds dialog_no_copy_join: a LinearLayoutCompat root with a title TextView and an EditText for
 * input. inflate produces the view tree and passes its root to bind, which resolves both children
 * by id, so a binding only exists once both were found.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogNoCopyJoinBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputField;

    public DialogNoCopyJoinBinding(@NonNull LinearLayoutCompat rootLayout,
                                    @NonNull TextView titleText,
                                    @NonNull EditText inputField) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNoCopyJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so no layout params are taken from a
        // container and nothing is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoCopyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the inflater returns the layout root rather than the parent,
        // which keeps the cast in bind valid.
        View root = inflater.inflate(R.layout.dialog_no_copy_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoCopyJoinBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A break leaves it on the missing view's id, which the
        // code after the block turns into a resource name for the exception.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            return new DialogNoCopyJoinBinding((LinearLayoutCompat) rootView, titleText, inputField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
