/*
 * Holds a root View, five ConstraintLayout Groups and a shutter image. Only bind is offered; it
 * takes any root view without a cast and fills every field from findViewById.
 */
package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutTakePhotoOptionBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts a root of any layout type and getRoot returns it
     * unchanged.
     */
    @NonNull
    public final View contentView;

    @NonNull
    public final Group groupPhoto;

    @NonNull
    public final AppCompatImageView shutterImage;

    @NonNull
    public final Group groupWatermark;

    @NonNull
    public final Group groupFilter;

    @NonNull
    public final Group groupTeam;

    @NonNull
    public final Group groupPhotoAlbum;

    /**
     * The five groups in order: watermark, photo, filter, team, photo album.
     */
    public LayoutTakePhotoOptionBinding(@NonNull View contentView,
                                         @NonNull Group groupWatermark,
                                         @NonNull Group groupPhoto,
                                         @NonNull Group groupFilter,
                                         @NonNull Group groupTeam,
                                         @NonNull Group groupPhotoAlbum,
                                         @NonNull AppCompatImageView shutterImage) {
        // Fields are assigned by name, so the different orders of parameters and field
        // declarations do not matter once the arguments are right.
        this.contentView = contentView;
        this.groupPhoto = groupPhoto;
        this.shutterImage = shutterImage;
        this.groupWatermark = groupWatermark;
        this.groupFilter = groupFilter;
        this.groupTeam = groupTeam;
        this.groupPhotoAlbum = groupPhotoAlbum;
    }

    @NonNull
    public static LayoutTakePhotoOptionBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order, with iv_shutter last. The lookups
        // are not checked, so a missing id leaves that field null.
        return new LayoutTakePhotoOptionBinding(rootView,
                rootView.findViewById(com.evrelia.camera.R.id.group_watermark),
                rootView.findViewById(com.evrelia.camera.R.id.group_photo),
                rootView.findViewById(com.evrelia.camera.R.id.group_filter),
                rootView.findViewById(com.evrelia.camera.R.id.group_team),
                rootView.findViewById(com.evrelia.camera.R.id.group_photo_album),
                rootView.findViewById(com.evrelia.camera.R.id.iv_shutter));
    }

    @NonNull
    @Override
    public View getRoot() {
        return contentView;
    }
}
