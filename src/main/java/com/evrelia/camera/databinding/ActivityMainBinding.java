/*
 * Binds the camera main screen: the GL camera preview, watermark overlay, mode tabs, photo and
 * record controls, filter card and selector, top-bar icons, zoom and duration labels, the shutter
 * animation view and a stub for the no-location-service view. inflate builds activity_main, and
 * bind passes the root plus seventeen looked-up views to one constructor call. Callers reach each
 * view through its public final field, while the root stays private behind getRoot.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.watermark.WatermarkSuitView;
import com.evrelia.camera.filter.FilterSelectorView;
import com.evrelia.camera.main.ui.RecordOptionView;
import com.evrelia.camera.main.ui.TabSwitchView;
import com.evrelia.camera.main.ui.TakePhotoOptionView;
import com.melody.opengl.camerax.GLCameraView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GLCameraView camera;

    @NonNull
    public final WatermarkSuitView watermarkSuit;

    @NonNull
    public final TabSwitchView tabSwitch;

    @NonNull
    public final TakePhotoOptionView takePhoto;

    @NonNull
    public final RecordOptionView recordVideo;

    @NonNull
    public final View filterCard;

    @NonNull
    public final FilterSelectorView filterSelector;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final AppCompatImageView ivMessage;

    @NonNull
    public final View unreadFlag;

    @NonNull
    public final AppCompatImageView ivCrown;

    @NonNull
    public final AppCompatImageView ivReverse;

    @NonNull
    public final AppCompatTextView tvZoomRatio;

    @NonNull
    public final AppCompatTextView tvDuration;

    /**
     * viewShutterAnimation, filterCard and unreadFlag are plain View fields, so the layout may use
     * any widget type for them without breaking bind.
     */
    @NonNull
    public final View viewShutterAnimation;

    /**
     * This holds the ViewStub itself. Once inflated, the stub removes itself from the hierarchy,
     * so the field then refers to a detached view, and the inflated content must come from
     * inflate's return value.
     */
    @NonNull
    public final ViewStub stubNoLocationService;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull GLCameraView camera,
            @NonNull WatermarkSuitView watermarkSuit,
            @NonNull TabSwitchView tabSwitch,
            @NonNull TakePhotoOptionView takePhoto,
            @NonNull RecordOptionView recordVideo,
            @NonNull View filterCard,
            @NonNull FilterSelectorView filterSelector,
            @NonNull AppCompatImageView ivFlash,
            @NonNull AppCompatImageView ivSetting,
            @NonNull AppCompatImageView ivMessage,
            @NonNull View unreadFlag,
            @NonNull AppCompatImageView ivCrown,
            @NonNull AppCompatImageView ivReverse,
            @NonNull AppCompatTextView tvZoomRatio,
            @NonNull AppCompatTextView tvDuration,
            @NonNull View viewShutterAnimation,
            @NonNull ViewStub stubNoLocationService) {
        this.rootView = rootView;
        this.camera = camera;
        this.watermarkSuit = watermarkSuit;
        this.tabSwitch = tabSwitch;
        this.takePhoto = takePhoto;
        this.recordVideo = recordVideo;
        this.filterCard = filterCard;
        this.filterSelector = filterSelector;
        this.ivFlash = ivFlash;
        this.ivSetting = ivSetting;
        this.ivMessage = ivMessage;
        this.unreadFlag = unreadFlag;
        this.ivCrown = ivCrown;
        this.ivReverse = ivReverse;
        this.tvZoomRatio = tvZoomRatio;
        this.tvDuration = tvDuration;
        this.viewShutterAnimation = viewShutterAnimation;
        this.stubNoLocationService = stubNoLocationService;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation is detached so inflate returns the layout root that bind casts; attaching is
        // done by hand on the next line.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.camera),
                rootView.findViewById(R.id.watermark_suit),
                rootView.findViewById(R.id.tab_layout),
                rootView.findViewById(R.id.take_photo),
                rootView.findViewById(R.id.record_video),
                rootView.findViewById(R.id.filter_card),
                rootView.findViewById(R.id.rv_filter_selector),
                rootView.findViewById(R.id.iv_flash),
                rootView.findViewById(R.id.iv_setting),
                rootView.findViewById(R.id.iv_message),
                rootView.findViewById(R.id.unread_flag),
                rootView.findViewById(R.id.iv_crown),
                rootView.findViewById(R.id.iv_reverse),
                rootView.findViewById(R.id.tv_zoom_ratio),
                rootView.findViewById(R.id.tv_duration),
                rootView.findViewById(R.id.view_shutter_animation),
                rootView.findViewById(R.id.stub_no_location_service));
    }
}
