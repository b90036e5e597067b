package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutTakePhotoOptionBinding implements ViewBinding {
    @NonNull
    public final View contentView;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView shutterImage;

    /**
     * Of the five Group arguments, only the second is stored, as group. Passing the groups in
     * another order silently binds a different group.
     */
    public LayoutTakePhotoOptionBinding(@NonNull View contentView,
                                         @NonNull Group firstGroup,
                                         @NonNull Group group,
                                         @NonNull Group thirdGroup,
                                         @NonNull Group fourGroup,
                                         @NonNull Group fifthGroup,
                                         @NonNull AppCompatImageView shutterImage) {
        this.contentView = contentView;
        this.group = group;
        this.shutterImage = shutterImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the plain View given first, not a typed layout.
        return contentView;
    }
}
