/*
 * Binds fragment_team_manager: a ConstraintLayout root with a FontTextView title, an inner
 * ConstraintLayout content area and a RecyclerView of members. The inflate overloads build the
 * tree and pass its root to bind, which finds each child by id and either returns the binding or
 * throws with the name of the first missing id.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

public final class FragmentTeamManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView titleText;

    /**
     * A second ConstraintLayout inside the root. It is distinct from rootLayout, which is the view
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView memberList;

    public FragmentTeamManagerBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull FontTextView titleText,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull RecyclerView memberList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.memberList = memberList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns this layout's root, which bind needs for its
        // cast. attachToParent true then adds the root to the parent, so that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_team_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamManagerBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the return and leaves id on the lookup that failed. For
        // instance, with member_list absent, title_text and content_layout resolve and the message
        // names member_list.
        missingId: {
            id = R.id.title_text;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.member_list;
            RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
            if (memberList == null) {
                break missingId;
            }

            return new FragmentTeamManagerBinding((ConstraintLayout) rootView, titleText, contentLayout, memberList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
