/*
 * Implements ViewBinding with only getRoot. It holds no view fields and offers no inflate or bind.
 */
package com.evrelia.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWatermarkWorkBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
