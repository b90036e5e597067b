/*
 * Binds the my-team screen's status bar spacer, back, close and right icons, title, invite button,
 * and a TabLayout over a ViewPager2. inflate creates activity_my_team, and bind looks up the eight
 * views in order and throws with the first missing view's resource name, so every returned holder
 * has all fields set. The root is private and reachable only through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;
import com.evrelia.camera.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the my-team screen.
 */
public final class ActivityMyTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView rightButton;

    @NonNull
    public final TextView inviteButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is public, so a holder can be built from existing views without bind's
     * checks.
     */
    public ActivityMyTeamBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View statusBar,
            @NonNull ImageView backButton,
            @NonNull ImageView closeButton,
            @NonNull TextView titleText,
            @NonNull ImageView rightButton,
            @NonNull TextView inviteButton,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.rightButton = rightButton;
        this.inviteButton = inviteButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated detached so inflate hands back the layout root.
        // attachToParent true then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, then searches the root's children with
        // ViewBindings.findChildViewById. A null result breaks out of the block with id still
        // naming that view. For instance, if tab_layout is absent, six lookups have passed and the
        // message carries tab_layout's resource name.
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

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.right_button;
            ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.invite_button;
            TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // A view with this id but another class throws ClassCastException at assignment
            // instead of reaching the missing-view path.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast runs only after all eight views are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityMyTeamBinding((ConstraintLayout) rootView, statusBar, backButton, closeButton, titleText, rightButton, inviteButton, tabLayout, viewPager);
        }
        // This is reached only through a break; getResourceName gives the package:type/entry form
        // of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
