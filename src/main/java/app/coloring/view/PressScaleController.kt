package app.coloring.view

import android.animation.ObjectAnimator

/**
 * Press-to-grow state of a view (dispatch.TouchDispatcher kind 3): while [scaleOnPress] is set, each press grows the
 * view by [scaleStep] from [currentScale] with the two scale animators.
 */
class PressScaleController(
    @JvmField var scaleOnPress: Boolean = true,
    @JvmField var scaleStep: Float = 0.1f,
) {
    /**
     * Starts at 1.0, the view's natural size.
     */
    @JvmField
    var currentScale: Float = 1.0f

    /**
     * Null until an animator is set.
     */
    @JvmField
    var scaleXAnimator: ObjectAnimator? = null

    @JvmField
    var scaleYAnimator: ObjectAnimator? = null
}
