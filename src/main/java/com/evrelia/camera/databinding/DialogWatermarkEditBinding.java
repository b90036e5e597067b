/*
 * Binds dialog_watermark_edit: a ConstraintLayout root with an ImageView stored as cancel, a
 * RecyclerView item list and a FontTextView title. Both inflate overloads end in bind, which
 * resolves the three children by id in order and throws, naming the first one not found. Lookups
 * here use View.findViewById, which also matches the root view itself.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrelia.camera.R;
import com.product.base.ui.FontTextView;

public final class DialogWatermarkEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final FontTextView titleText;

    /**
     * The ImageView between the root and itemList is the sheet's cancel button.
     */
    public DialogWatermarkEditBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ImageView arrowImage,
                                       @NonNull RecyclerView itemList,
                                       @NonNull FontTextView titleText) {
        this.rootLayout = rootLayout;
        this.cancel = arrowImage;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWatermarkEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so the returned view is the layout root. The
        // parent, when given, only supplies layout params. A requested attach is done by addView,
        // which needs that parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_watermark_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWatermarkEditBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the missing view's id out of the block.
        // For example, a layout without item_list ends with id equal to R.id.item_list and a
        // message naming it.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.item_list;
            RecyclerView itemList = rootView.findViewById(id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.title_text;
            FontTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            return new DialogWatermarkEditBinding((ConstraintLayout) rootView, cancel, itemList, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
