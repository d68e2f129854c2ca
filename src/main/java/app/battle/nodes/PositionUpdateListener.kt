/*
 * On every animator frame, moves the view's drawn position along a straight line from (fromX,
 * fromY) to (toX, toY) and requests a redraw. Both mode branches compute the same values.
 */
package app.battle.nodes

import android.animation.ValueAnimator
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView

/**
 * ✅ Listener để update tọa độ offset (currentX, currentY) khi animation đang chạy
 */
class PositionUpdateListener(
    val view: NodeDrawingView,
    val fromX: Float,
    val toX: Float,
    val fromY: Float,
    val toY: Float,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // This is linear interpolation: fromX 0, toX 120 and fraction 0.25 give currentX
                // 30.
                val fraction = animation.animatedFraction
                view.currentX = fromX + (toX - fromX) * fraction
                view.currentY = fromY + (toY - fromY) * fraction
                view.postInvalidate()
            }
            else -> {
                val fraction = animation.animatedFraction
                view.currentX = fromX + (toX - fromX) * fraction
                view.currentY = fromY + (toY - fromY) * fraction
                view.postInvalidate()
            }
        }
    }
}
