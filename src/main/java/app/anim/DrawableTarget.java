/*
 * Holds a keyframe animation and the drawable it drives, with a complete flag seeded from the
 * animation's current value. The constructor registers a ProgressDrawableCallback on the
 * animation, so later updates reach this object.
 */
package app.anim;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

/**
 * A Lottie layer's in/out state: the layer shows ({@code complete}) while its in/out animation is at 1, and its
 * drawable is redrawn when that changes (Lottie's BaseLayer keeps the same state in private fields).
 */
public final class DrawableTarget {
    public final FloatKeyframeAnimation animation;
    public final Drawable drawable;
    public boolean complete;

    public DrawableTarget(FloatKeyframeAnimation animation, Drawable drawable) {
        this.animation = animation;
        this.drawable = drawable;
        // Exact float equality is used, so a value of 0.999 counts as not complete.
        this.complete = animation.getFloatValue() == 1.0F;
        animation.addUpdateListener(new ProgressDrawableCallback(this));
    }
}
