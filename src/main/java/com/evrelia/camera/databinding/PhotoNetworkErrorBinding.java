/*
 * Wraps the photo_network_error layout: its ConstraintLayout root and the retry TextView. inflate
 * builds the layout detached, optionally attaches it, and calls bind. bind finds retry_button
 * among the root's children and throws a NullPointerException naming the ID when it is absent.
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
 * The network error view that the photo record list inflates from its stub.
 */
public final class PhotoNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView retryButton;

    /**
     * Public, so callers that already hold both views can build the holder without bind.
     */
    public PhotoNetworkErrorBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView retryButton) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhotoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached, and addView attaches it only when asked, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.photo_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoNetworkErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the error below can name the view that was missing.
            id = R.id.retry_button;
            // ViewBindings.findChildViewById searches the root's children and not the root itself,
            // so a root carrying this ID would not count.
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new PhotoNetworkErrorBinding((ConstraintLayout) rootView, retryButton);
        }
        // With the retry view missing, the message reads "Missing required view with ID:
        // com.evrelia.camera:id/retry_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
