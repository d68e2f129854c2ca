package playercontrols

import android.animation.Animator

/**
 * Pages through content with a next and a previous button, each running its own slide animation.
 * A click (ClickDispatcher kind 14) stops whatever runs, then starts the animation of the button
 * pressed.
 */
class AdViewHolder(val nextAnimator: Animator, val previousAnimator: Animator) {

    /** Stops both slide animations, leaving the views where they are. */
    fun stopAnimations() {
        // Both animators are cancelled whatever runs; cancelling an animator that is not running
        // does nothing.
        nextAnimator.cancel()
        previousAnimator.cancel()
    }
}
