/*
 * Animation update callback that copies a sliding view's image onto target images as the slide
 * reaches each one. pos holds the slider's starting screen coordinates and itemViews the targets'
 * coordinates on the slide axis. slidItems keeps one flag per target, movingTarget is the sliding
 * view and items are the target views. All of these are typed Any and cast where used. On each
 * frame the current position is the start plus the animated translation, and type selects the axis
 * and the comparison.
 */
package app.coloring.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

class SlideUpdateListener(
    val pos: Any,
    val itemViews: Any,
    val slidItems: Any,
    val movingTarget: Any,
    val items: Any,
    val type:  Int
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type) {
            0 -> {
                // Type 0 is a horizontal slide toward smaller x; a target matches once the current
                // x is at or left of its x. For example, start x 500 with an animated value of
                // -150 gives 350, which has reached a target at 400 but not one at 300.
                val tempPos = (pos as IntArray)[0] + (animation.animatedValue as Float).toInt()
                (itemViews as ArrayList<Int>).forEachIndexed { index, it ->
                    if (!(slidItems as BooleanArray)[index]) {
                        if (tempPos <= it) {
                            // The flag is set even when either view is not an ImageView, so each
                            // target is handled at most once per animation.
                            slidItems[index] = true
                            if (movingTarget is ImageView && (items as List<View>)[index] is ImageView) {
                                val target = (items[index]) as ImageView
                                // Both drawable and tag are copied, so checkResult's tag
                                // comparison sees the id of the piece that passed.
                                target.setImageDrawable(movingTarget.drawable)
                                target.tag = (movingTarget.tag)
                            }

                        }
                    }
                }
            }
            1 -> {
                // Type 1 is a vertical slide toward larger y; a target matches once the current y
                // is at or below its y.
                val tempPos = (pos as IntArray)[1] + (animation.animatedValue as Float).toInt()
                (itemViews as ArrayList<Int>).forEachIndexed { index, it ->
                    if (!(slidItems as BooleanArray)[index]) {
                        if (tempPos >= it) {
                            slidItems[index] = true
                            if (movingTarget is ImageView  && (items as List<View>)[index] is ImageView) {
                                val target = (items[index]) as ImageView
                                target.setImageDrawable(movingTarget.drawable)
                                target.tag = (movingTarget.tag)
                            }

                        }
                    }
                }
            }
            // Type 2 compares y with at-or-above and clears the target's image instead of copying
            // one, setting the flag to false.
            2 -> {
                val tempPos = (pos as IntArray)[1] + (animation.animatedValue as Float).toInt()
                (itemViews as ArrayList<Int>).forEachIndexed { index, it ->
                    if (!(slidItems as BooleanArray)[index]) {
                        if (tempPos <= it) {
                            slidItems[index] = false
                            if (movingTarget is ImageView  && (items as List<View>)[index] is ImageView) {
                                val target = (items[index]) as ImageView
                                target.setImageDrawable(null)
                            }

                        }
                    }
                }
            }

            3 -> {
                // Type 3 is horizontal toward larger x; it copies only the drawable and leaves the
                // target's tag unchanged.
                val tempPos = (pos as IntArray)[0] + (animation.animatedValue as Float).toInt()
                (itemViews as ArrayList<Int>).forEachIndexed { index, it ->
                    if (!(slidItems as BooleanArray)[index]) {
                        if (tempPos >= (itemViews[index])) {
                            slidItems[index] = true
                            if (movingTarget is ImageView && (items as List<View>)[index] is ImageView) {
                                val target = (items[index]) as ImageView
                                target.setImageDrawable(movingTarget.drawable)
                            }

                        }
                    }
                }
            }
        }

    }
}
