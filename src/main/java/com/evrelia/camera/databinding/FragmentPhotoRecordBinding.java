package com.evrelia.camera.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * emptyStub and emptyView are separate fields: the stub is the ViewStub placeholder in the layout,
 * while emptyView is a PhotoEmptyBinding passed in already built.
 */
public final class FragmentPhotoRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final PhotoEmptyBinding emptyView;

    /**
     * The four arguments map one-to-one onto the four fields in the same order.
     */
    public FragmentPhotoRecordBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ViewStub emptyStub,
                                       @NonNull RecyclerView recordList,
                                       @NonNull PhotoEmptyBinding emptyView) {
        this.rootLayout = rootLayout;
        this.emptyStub = emptyStub;
        this.recordList = recordList;
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
