/*
 * Adapts a no-argument action into an Animator listener that runs the action on each end event and
 * ignores start, repeat and cancel events.
 */
package app.login2

import android.animation.Animator

class AnimationEndListener(private val finishAction: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            finishAction.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    }
