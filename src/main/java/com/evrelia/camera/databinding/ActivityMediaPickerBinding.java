/*
 * Binds the media picker screen's toolbar, media RecyclerView, folder popup anchor and folder name
 * views. It also binds two ConstraintLayout Groups for the no-permission and no-data states, with
 * their hint, action and backdrop views. inflate creates activity_media_picker, and bind fills
 * every field in one constructor call without checks.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivityMediaPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppToolBar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * popupAnchor and directoryText are plain View fields, so the layout may use any widget type
     * for them.
     */
    @NonNull
    public final View popupAnchor;
    @NonNull
    public final View directoryText;
    @NonNull
    public final TextView folderTitle;
    @NonNull
    public final TextView permissionHintText;
    @NonNull
    public final TextView requestPermissionText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * permissionGroup or emptyGroup shows or hides a whole state at once.
     */
    @NonNull
    public final Group permissionGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final View overlayView;

    private ActivityMediaPickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppToolBar toolbar,
                                       @NonNull RecyclerView recyclerView, @NonNull View popupAnchor,
                                       @NonNull View directoryText, @NonNull TextView folderTitle,
                                       @NonNull TextView permissionHintText, @NonNull TextView requestPermissionText,
                                       @NonNull Group permissionGroup, @NonNull Group emptyGroup,
                                       @NonNull View overlayView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.popupAnchor = popupAnchor;
        this.directoryText = directoryText;
        this.folderTitle = folderTitle;
        this.permissionHintText = permissionHintText;
        this.requestPermissionText = requestPermissionText;
        this.permissionGroup = permissionGroup;
        this.emptyGroup = emptyGroup;
        this.overlayView = overlayView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_media_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPickerBinding bind(@NonNull View root) {
        return new ActivityMediaPickerBinding((ConstraintLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.folderPopLocation),
                root.findViewById(R.id.folderNameViewCard),
                root.findViewById(R.id.folderNameView),
                root.findViewById(R.id.no_permission_tips),
                root.findViewById(R.id.go_permission),
                root.findViewById(R.id.no_permission_group),
                root.findViewById(R.id.no_data_group),
                root.findViewById(R.id.no_permission_bg));
    }
}
