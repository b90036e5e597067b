package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The EditText is fixed at construction, so input is read from inputField rather than from a view
 * looked up later.
 */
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
    public View getRoot() {
        return rootLayout;
    }
}
