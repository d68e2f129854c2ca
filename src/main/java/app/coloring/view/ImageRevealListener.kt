package app.coloring.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

/**
 * Follows a sliding trigger image and changes the grid cells it passes. start is the trigger's
 * screen location (x, y) before the slide, cellPositions the cells' coordinates on the slide axis,
 * passed one flag per cell (set once a cell was handled) and cells the cells in that order.
 * type 0: along x leftwards, copies the trigger's drawable and tag; 1: along y downwards, same;
 * 2: along y upwards, clears the drawable of every passed cell; 3: along x rightwards, copies the
 * drawable only.
 */
class ImageRevealListener(
    private val start: IntArray,
    private val cellPositions: List<Int>,
    private val passed: BooleanArray,
    private val trigger: View,
    private val cells: List<View>,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = (animation.animatedValue as Float).toInt()
        val position = if (type == 0 || type == 3) start[0] + offset else start[1] + offset
        cellPositions.forEachIndexed { index, cellPosition ->
            if (passed[index]) return@forEachIndexed
            val reached = when (type) {
                0, 2 -> position <= cellPosition
                else -> position >= cellPosition
            }
            if (!reached) return@forEachIndexed
            val cell = cells[index] as? ImageView
            when (type) {
                2 -> {
                    // The flag stays false, so a cleared cell is cleared again on later frames.
                    if (trigger is ImageView && cell != null) cell.setImageDrawable(null)
                }
                else -> {
                    passed[index] = true
                    if (trigger is ImageView && cell != null) {
                        cell.setImageDrawable(trigger.drawable)
                        if (type != 3) cell.tag = trigger.tag
                    }
                }
            }
        }
    }
}
