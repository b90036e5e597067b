/*
 * Wraps the dialog_ua_privacy layout's ConstraintLayout root and its four TextViews. inflate
 * creates the tree and hands the root to bind, which looks up all four children before checking
 * any of them and then builds the binding.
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
 * Binding for the splash privacy dialog: title, clickable terms text, agree and exit.
 */
public final class DialogUaPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView agree;
    @NonNull
    public final TextView exit;

    /**
     * Parameters map by position: the first text becomes messageTv, the second contentTv, the
     * third agree and the fourth exit, so callers must pass them in that order.
     */
    public DialogUaPrivacyBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull TextView firstText,
                                   @NonNull TextView secondText,
                                   @NonNull TextView thirdText,
                                   @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.messageTv = firstText;
        this.contentTv = secondText;
        this.agree = thirdText;
        this.exit = fourthText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogUaPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUaPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent supply the root's layout params
        // while still returning the root itself. attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.dialog_ua_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUaPrivacyBinding bind(@NonNull View rootView) {
        TextView messageTv = ViewBindings.findChildViewById(rootView, R.id.message_tv);
        TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.content_tv);
        TextView agree = ViewBindings.findChildViewById(rootView, R.id.agree);
        TextView exit = ViewBindings.findChildViewById(rootView, R.id.exit);
        // All four lookups run before this single check, and the message names only the layout,
        // not which view was absent.
        if (messageTv == null || contentTv == null || agree == null || exit == null) {
            throw new NullPointerException("Missing required view in dialog_ua_privacy");
        }
        // The root must be a ConstraintLayout or the cast throws.
        return new DialogUaPrivacyBinding((ConstraintLayout) rootView, messageTv, contentTv, agree, exit);
    }
}
