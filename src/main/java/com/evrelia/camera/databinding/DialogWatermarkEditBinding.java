package com.evrelia.camera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;

/**
 * Each exposed reference is final, so the RecyclerView adapter is attached to the same itemList
 * for the binding's whole life.
 */
public final class DialogWatermarkEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FontTextView titleText;

    /**
     * An ImageView argument comes between the root and itemList. Only the root, the list and the
     * title are exposed as fields.
     */
    public DialogWatermarkEditBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView arrowImage,
                                       @NonNull RecyclerView itemList,
                                       @NonNull FontTextView titleText) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
