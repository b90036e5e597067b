package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root layout is exposed. Any inner view has to be reached through getRoot().
 */
public final class DialogUaPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four TextViews must still be supplied in order even though no field exposes them.
     */
    public DialogUaPrivacyBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView firstText,
                                   @NonNull TextView secondText,
                                   @NonNull TextView thirdText,
                                   @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
