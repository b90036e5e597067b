/*
 * Tracks whether the target's animation value has reached exactly 1.0 and redraws the target's
 * drawable whenever that completion state flips.
 */
package app.anim;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;

public final class ProgressDrawableCallback implements AnimationListener {
    public final DrawableTarget target;

    public ProgressDrawableCallback(DrawableTarget target) {
        this.target = target;
    }

    @Override
    public final void onValueChanged() {
        boolean finished = target.animation.getFloatValue() == 1.0F;
        // Redraws only on a change, not on every value update.
        if (finished != this.target.complete) {
            this.target.complete = finished;
            this.target.drawable.invalidateSelf();
        }
    }
}
