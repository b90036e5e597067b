/*
 * Binds fragment_photo_record: a ConstraintLayout root holding a ViewStub, a RecyclerView of
 * records, and an included empty view that gets its own PhotoEmptyBinding. bind resolves the three
 * children in order, nests the empty view's binding inside this one, and throws, naming the first
 * id it cannot find.
 */
package com.evrelia.camera.databinding;

import android.view.View;
import com.evrelia.camera.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhotoRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final RecyclerView recordList;

    /**
     * Bound from the view found under empty_view, so its own fields come from that subtree rather
     * than from the stub.
     */
    @NonNull
    public final PhotoEmptyBinding emptyView;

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
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPhotoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. The parent, if any, only
        // provides layout params until the addView below, which needs it to be non-null.
        View root = inflater.inflate(R.layout.fragment_photo_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoRecordBinding bind(@NonNull View rootView) {
        int id;
        // The order empty_stub, record_list, empty_view decides which id the exception names when
        // several are missing.
        missingId: {
            id = R.id.empty_stub;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
                break missingId;
            }

            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Checks inside the included layout are left to PhotoEmptyBinding.bind, which is
            // called only after all three ids here were found.
            PhotoEmptyBinding binding_emptyView = PhotoEmptyBinding.bind(emptyView);

            return new FragmentPhotoRecordBinding((ConstraintLayout) rootView, emptyStub, recordList, binding_emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
