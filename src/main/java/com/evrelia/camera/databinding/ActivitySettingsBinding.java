/*
 * Holds the settings screen's root ConstraintLayout, its AppToolBar and its RecyclerView, so an
 * activity can inflate the layout once and then reach these views through fields instead of
 * repeated lookups.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppToolBar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolBar toolbar,
                                    @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and the result goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // recyclerView is found by R.id.settings_rv, not by its field name. The root must be a
        // ConstraintLayout or the cast throws.
        return new ActivitySettingsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.settings_rv));
    }
}
