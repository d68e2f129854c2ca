package app.ui.lifecycle

import android.view.View
import android.view.animation.Animation

/**
 * Ends a paint bucket's brush slide (BrushClickListener). [direction] is the way the brush slid:
 * 0 down, 1 left, 2 right, 3 up. The slide does not fill after, so at its end the brush is back
 * in its place; it is cleared of the finished animation and redrawn there.
 */
class AnimationEndListener(val view: View, val direction: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Dropping the finished animation and redrawing shows the brush at its layout position.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.clearAnimation()
        view.invalidate()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
