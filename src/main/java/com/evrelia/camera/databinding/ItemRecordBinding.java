/*
 * Inflates one record row and binds a ShapeableImageView avatar, the name, date, time and location
 * texts, and a nested RecyclerView for the row's photos. bind checks each id in that order and
 * throws naming the first missing one, so every returned binding has all six views. Passing a
 * RecyclerView as parent with attachToParent false gives the row its layout params without adding
 * it, which is what RecyclerView expects of a view holder's item view.
 */
package com.evrelia.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrelia.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One photo record row: member, date, time, place and its photos.
 */
public final class ItemRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as ShapeableImageView, so bind throws ClassCastException if avatar_image is a plain
     * ImageView.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView locationText;

    /**
     * A RecyclerView nested inside each row. It shows nothing until it is given its own adapter
     * and layout manager.
     */
    @NonNull
    public final RecyclerView photoList;

    public ItemRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull TextView locationText,
            @NonNull RecyclerView photoList) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here because attachToRoot is false. addView runs
        // below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View rootView) {
        int id;
        // Example: a row layout without time_text passes avatar_image, name_text and date_text,
        // breaks with id at R.id.time_text, and never searches location_text or photo_list.
        missingId: {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.location_text;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.photo_list;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            // The root cast needs the top element of item_record to be a ConstraintLayout.
            return new ItemRecordBinding((ConstraintLayout) rootView, avatarImage, nameText, dateText, timeText, locationText, photoList);
        }
        // Reached only through a break. getResourceName gives the id's package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
