package com.evrelia.camera.databinding;

import android.view.View;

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

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView memberList;

    /**
     * Two ConstraintLayouts are passed. The first becomes the root returned by getRoot and the
     * second becomes contentLayout, so swapping them changes which one getRoot returns.
     */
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
    public View getRoot() {
        return rootLayout;
    }
}
