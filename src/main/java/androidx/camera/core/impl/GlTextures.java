/*
 * Binds a texture on one GL texture unit and then activates another, so later binds leave that
 * unit alone; the calls need a current GLES 2.0 context on the calling thread.
 */
package androidx.camera.core.impl;

import android.opengl.GLES20;

/** The app's GL helper (merged into this package by the shrinker), not a CameraX class. */
public final class GlTextures {
    private GlTextures() {
    }

    /** Binds {@code texture} (0: none) to {@code target} on texture unit {@code unit}, then makes {@code next} the active unit. */
    public static void bindTexture(int unit, int target, int texture, int next) {
        GLES20.glActiveTexture(unit);
        GLES20.glBindTexture(target, texture);
        GLES20.glActiveTexture(next);
    }
}
