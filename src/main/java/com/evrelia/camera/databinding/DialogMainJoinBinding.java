/*
 * Binds the dialog_main_join layout, a LinearLayoutCompat root holding a title text and a confirm
 * text. Both inflate overloads funnel into bind, which finds the two children by id and either
 * returns the binding or throws, naming the first one missing.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogMainJoinBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    public DialogMainJoinBinding(@NonNull LinearLayoutCompat rootLayout,
                                  @NonNull TextView titleText,
                                  @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogMainJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind casts to
        // LinearLayoutCompat. A requested attach is done afterwards with addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_main_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainJoinBinding bind(@NonNull View rootView) {
        int id;
        // title_text is checked before confirm_text, so if both are absent the exception names
        // title_text.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayoutCompat; any other root type fails
            // here with ClassCastException.
            return new DialogMainJoinBinding((LinearLayoutCompat) rootView, titleText, confirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
