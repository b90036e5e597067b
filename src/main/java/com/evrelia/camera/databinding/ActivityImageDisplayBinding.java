/*
 * Binds the image viewer's top spacer, close icon, ViewPager2 and the save and share buttons from
 * activity_image_display. Its only inflate uses no parent, so the root's layout_ attributes are
 * not resolved against any parent until the root is added to one.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evrelia.camera.R;

public final class ActivityImageDisplayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View topBar;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView save;

    @NonNull
    public final AppCompatTextView share;

    private ActivityImageDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull View topBar,
                                        @NonNull AppCompatImageView closeIcon, @NonNull ViewPager2 viewPager,
                                        @NonNull AppCompatTextView save, @NonNull AppCompatTextView share) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.closeIcon = closeIcon;
        this.viewPager = viewPager;
        this.save = save;
        this.share = share;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_image_display, null, false));
    }

    /**
     * bind runs no checks, unlike the checked bindings. A view missing from the layout is stored
     * as null and fails only when used, and a view of the wrong type throws ClassCastException
     * while the holder is built.
     */
    @NonNull
    public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
        // Views map to fields by argument position: topBar is status_bar_space, closeIcon is
        // iv_close, save is btn_save and share is btn_share.
        return new ActivityImageDisplayBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.status_bar_space),
                rootView.findViewById(R.id.iv_close),
                rootView.findViewById(R.id.view_pager),
                rootView.findViewById(R.id.btn_save),
                rootView.findViewById(R.id.btn_share));
    }
}
