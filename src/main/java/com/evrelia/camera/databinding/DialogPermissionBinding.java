/*
 * Holds a ConstraintLayout root with a title TextView and a message TextView. It has no inflate or
 * bind method, so callers build it directly from views they already hold, and getRoot hands back
 * the root.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Unlike the field order, the root comes last in this parameter list.
     */
    public DialogPermissionBinding(@NonNull TextView titleText,
                                    @NonNull TextView messageText,
                                    @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
