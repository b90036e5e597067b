/*
 * Inflates the team intro layout and binds its status bar view, the close and price texts and the
 * join view, checking that each one exists before building the binding. Both inflate overloads end
 * in bind, which is the only place the fields are looked up. Callers that already have a view tree
 * can call bind directly.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * Views of the team intro screen.
 */
public final class ActivityTeamIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvPrice;

    /**
     * Looked up from R.id.iv_join and typed as TextView, so the layout's view with that id must be
     * a TextView.
     */
    @NonNull
    public final TextView ivJoin;

    public ActivityTeamIntroBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View statusBar,
            @NonNull TextView tvClose,
            @NonNull TextView tvPrice,
            @NonNull TextView ivJoin) {
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.tvClose = tvClose;
        this.tvPrice = tvPrice;
        this.ivJoin = ivJoin;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTeamIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so parent only supplies layout params. It is added
        // afterwards only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamIntroBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id holding the first view that was not found, and later ids are never searched. Example:
        // if tv_close is missing, status_bar passes, id becomes R.id.tv_close, the break skips the
        // return, and the message names tv_close.
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.iv_join;
            TextView ivJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivJoin == null) {
                break missingId;
            }

            return new ActivityTeamIntroBinding((ConstraintLayout) rootView, statusBar, tvClose, tvPrice, ivJoin);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
