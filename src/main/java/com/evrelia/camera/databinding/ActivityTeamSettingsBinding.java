/*
 * Inflates the team settings layout and binds its toolbar and two SwitchCompat toggles, one for
 * location sync and one for the picture channel. bind checks the toolbar first, then
 * rb_sync_location, then rb_pic_channel, and throws naming the first one missing, so a returned
 * binding always has all three.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;
import com.product.base.ui.AppToolBar;

/**
 * Views of the team settings screen.
 */
public final class ActivityTeamSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppToolBar toolBar;

    /**
     * Both toggles are SwitchCompat, so callers read and set their on or off state with isChecked
     * and setChecked on these fields. The binding stores no copy of that state.
     */
    @NonNull
    public final SwitchCompat rbSyncLocation;

    @NonNull
    public final SwitchCompat rbPicChannel;

    public ActivityTeamSettingsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppToolBar toolBar,
            @NonNull SwitchCompat rbSyncLocation,
            @NonNull SwitchCompat rbPicChannel) {
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
        this.rbSyncLocation = rbSyncLocation;
        this.rbPicChannel = rbPicChannel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only lends layout params. attachToParent true adds the
        // root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Example: if rb_pic_channel is absent, the first two lookups succeed, id ends at
        // R.id.rb_pic_channel, and the exception names it.
        missingId: {
            // This layout's toolbar id is tool_bar, unlike the toolbar id used by the settings and
            // text edit layouts.
            id = R.id.tool_bar;
            AppToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.rb_sync_location;
            SwitchCompat rbSyncLocation = ViewBindings.findChildViewById(rootView, id);
            if (rbSyncLocation == null) {
                break missingId;
            }

            id = R.id.rb_pic_channel;
            SwitchCompat rbPicChannel = ViewBindings.findChildViewById(rootView, id);
            if (rbPicChannel == null) {
                break missingId;
            }

            return new ActivityTeamSettingsBinding((ConstraintLayout) rootView, toolBar, rbSyncLocation, rbPicChannel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
