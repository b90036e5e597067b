/*
 * Binds the invite screen's views: the status bar spacer, back button, team-code text, invite
 * text, the two copy buttons and the share button. inflate creates activity_invite, and bind
 * resolves the seven views in a fixed order and throws on the first one absent, so every returned
 * holder has all fields set. The root stays private and is exposed only through getRoot.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * Views of the invite screen: the team code, the invite text, copy and share.
 */
public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView tvTeamCode;

    @NonNull
    public final TextView copyCodeButton;

    @NonNull
    public final TextView tvInviteText;

    @NonNull
    public final TextView copyTextButton;

    @NonNull
    public final TextView shareButton;

    /**
     * The constructor is public, so code can also build a holder from views it already has,
     * without bind's checks.
     */
    public ActivityInviteBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View statusBar,
            @NonNull ImageView backButton,
            @NonNull TextView tvTeamCode,
            @NonNull TextView copyCodeButton,
            @NonNull TextView tvInviteText,
            @NonNull TextView copyTextButton,
            @NonNull TextView shareButton) {
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.tvTeamCode = tvTeamCode;
        this.copyCodeButton = copyCodeButton;
        this.tvInviteText = tvInviteText;
        this.copyTextButton = copyTextButton;
        this.shareButton = shareButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then attached by hand, so root is the layout's own top
        // view. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching with ViewBindings.findChildViewById, so when
        // a lookup breaks out, id names that view. For example, if tv_team_code is absent, the two
        // earlier lookups have passed and the exception reports tv_team_code's resource name.
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tv_team_code;
            TextView tvTeamCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamCode == null) {
                break missingId;
            }

            id = R.id.copy_code_button;
            TextView copyCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (copyCodeButton == null) {
                break missingId;
            }

            id = R.id.tv_invite_text;
            TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteText == null) {
                break missingId;
            }

            id = R.id.copy_text_button;
            TextView copyTextButton = ViewBindings.findChildViewById(rootView, id);
            if (copyTextButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            TextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root is cast only here, so a layout whose top view is not a ConstraintLayout
            // throws ClassCastException even after all seven views were found.
            return new ActivityInviteBinding((ConstraintLayout) rootView, statusBar, backButton, tvTeamCode, copyCodeButton, tvInviteText, copyTextButton, shareButton);
        }
        // This is reached only after a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
