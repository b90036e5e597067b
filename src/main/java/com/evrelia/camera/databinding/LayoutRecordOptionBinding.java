/*
 * Holds a ConstraintLayout root with three ConstraintLayout Groups for pause, watermark and
 * switch, plus pause and shutter icons and a pause label. Only bind is offered, so callers inflate
 * or include the layout themselves and pass its root.
 */
package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutRecordOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A Group applies its visibility to the views it references, so toggling one of these groups
     * shows or hides a set of views together.
     */
    @NonNull
    public final Group groupPause;

    @NonNull
    public final Group groupWatermark;

    @NonNull
    public final Group groupSwitch;

    @NonNull
    public final AppCompatImageView pauseIcon;

    @NonNull
    public final AppCompatImageView shutterImage;

    @NonNull
    public final AppCompatTextView pauseText;

    public LayoutRecordOptionBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull Group groupPause,
                                      @NonNull Group groupWatermark,
                                      @NonNull Group groupSwitch,
                                      @NonNull AppCompatImageView pauseIcon,
                                      @NonNull AppCompatImageView shutterImage,
                                      @NonNull AppCompatTextView pauseText) {
        this.rootLayout = rootLayout;
        this.groupPause = groupPause;
        this.groupWatermark = groupWatermark;
        this.groupSwitch = groupSwitch;
        this.pauseIcon = pauseIcon;
        this.shutterImage = shutterImage;
        this.pauseText = pauseText;
    }

    @NonNull
    public static LayoutRecordOptionBinding bind(@NonNull View rootView) {
        // The six ids are looked up with findViewById and passed in constructor order:
        // group_pause, group_watermark, group_switch, iv_pause, iv_shutter, tv_pause. None is
        // checked, so a missing id leaves that field null.
        return new LayoutRecordOptionBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evrelia.camera.R.id.group_pause),
                rootView.findViewById(com.evrelia.camera.R.id.group_watermark),
                rootView.findViewById(com.evrelia.camera.R.id.group_switch),
                rootView.findViewById(com.evrelia.camera.R.id.iv_pause),
                rootView.findViewById(com.evrelia.camera.R.id.iv_shutter),
                rootView.findViewById(com.evrelia.camera.R.id.tv_pause));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
