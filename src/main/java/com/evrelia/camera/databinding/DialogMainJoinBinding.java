package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Each of the three fields is final and set only by the constructor.
 */
public final class DialogMainJoinBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * The two TextViews share a type, so only argument order decides which becomes titleText and
     * which becomes confirmText.
     */
    public DialogMainJoinBinding(@NonNull LinearLayoutCompat rootLayout,
                                  @NonNull TextView titleText,
                                  @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
