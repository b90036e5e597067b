/*
 * Inflates the team package purchase layout and binds its thirteen named views: the header
 * controls, the account block, the product container, two payment channel choices, the auto-renew
 * check box, the agreement text and the pay button. inflate always goes through bind. bind finds
 * each view by id in a fixed order and either returns a full binding or throws, naming the first
 * id it could not find. The binding only holds views and keeps no selection or payment state of
 * its own.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;

/**
 * Views of the team package purchase screen.
 */
public final class ActivityTeamPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView vipStatusText;

    @NonNull
    public final TextView joinTeamBtn;

    /**
     * Typed as LinearLayout, so bind throws ClassCastException if the product_list view in the
     * layout is any other class.
     */
    @NonNull
    public final LinearLayout productList;

    /**
     * Both payment channel views are plain TextViews rather than checkable widgets, so this
     * binding exposes no checked state for them. autoRenewCheck is the only CheckBox here.
     */
    @NonNull
    public final TextView payChannelWx;

    @NonNull
    public final TextView payChannelAli;

    @NonNull
    public final CheckBox autoRenewCheck;

    @NonNull
    public final TextView agreementView;

    @NonNull
    public final TextView payButton;

    /**
     * Arguments follow field order, and bind passes them in that same order. Eight of them are
     * TextViews, so swapping two of those would still compile but would wire the wrong view to a
     * field.
     */
    public ActivityTeamPayBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View statusBar,
            @NonNull ImageView backButton,
            @NonNull TextView logoutButton,
            @NonNull ImageView avatarImage,
            @NonNull TextView nicknameText,
            @NonNull TextView vipStatusText,
            @NonNull TextView joinTeamBtn,
            @NonNull LinearLayout productList,
            @NonNull TextView payChannelWx,
            @NonNull TextView payChannelAli,
            @NonNull CheckBox autoRenewCheck,
            @NonNull TextView agreementView,
            @NonNull TextView payButton) {
        this.rootLayout = rootLayout;
        this.statusBar = statusBar;
        this.backButton = backButton;
        this.logoutButton = logoutButton;
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.vipStatusText = vipStatusText;
        this.joinTeamBtn = joinTeamBtn;
        this.productList = productList;
        this.payChannelWx = payChannelWx;
        this.payChannelAli = payChannelAli;
        this.autoRenewCheck = autoRenewCheck;
        this.agreementView = agreementView;
        this.payButton = payButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTeamPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params because attachToRoot is false. addView runs below
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_team_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamPayBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the view that failed.
        // Example: if agreement_view is missing, the first eleven lookups succeed, id stays at
        // R.id.agreement_view, pay_button is never searched, and the exception names
        // agreement_view rather than any later id.
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            // findChildViewById is generic, so the result takes the type of its local variable. A
            // view of another class under back_button throws ClassCastException at this assignment
            // instead of yielding null.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.logout_button;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.vip_status_text;
            TextView vipStatusText = ViewBindings.findChildViewById(rootView, id);
            if (vipStatusText == null) {
                break missingId;
            }

            id = R.id.join_team_btn;
            TextView joinTeamBtn = ViewBindings.findChildViewById(rootView, id);
            if (joinTeamBtn == null) {
                break missingId;
            }

            id = R.id.product_list;
            LinearLayout productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.pay_channel_wx;
            TextView payChannelWx = ViewBindings.findChildViewById(rootView, id);
            if (payChannelWx == null) {
                break missingId;
            }

            id = R.id.pay_channel_ali;
            TextView payChannelAli = ViewBindings.findChildViewById(rootView, id);
            if (payChannelAli == null) {
                break missingId;
            }

            id = R.id.auto_renew_check;
            CheckBox autoRenewCheck = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewCheck == null) {
                break missingId;
            }

            id = R.id.agreement_view;
            TextView agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            id = R.id.pay_button;
            TextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The root cast needs the top
            // element of activity_team_pay to be a ConstraintLayout.
            return new ActivityTeamPayBinding((ConstraintLayout) rootView, statusBar, backButton, logoutButton, avatarImage, nicknameText, vipStatusText, joinTeamBtn, productList, payChannelWx, payChannelAli, autoRenewCheck, agreementView, payButton);
        }
        // Only reached through a break, so id is always the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
