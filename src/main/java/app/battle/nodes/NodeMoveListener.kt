/*
 * Ends a node move once its animator finishes and makes the target node the view's current node.
 * It links the previous current node to it, snaps currentX/currentY to the node's grid cell,
 * clears isMoving, records the visit and schedules a redraw. The start, cancel and repeat
 * callbacks do nothing.
 */
package app.battle.nodes

import android.animation.Animator
import com.veltelix.pirates.team.app.android.data.model.battle.Node
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView

/**
 * ✅ Listener để xử lý hoàn thành animation di chuyển node
 */
class NodeMoveListener(
    val view: NodeDrawingView,
    val node: Node,
    val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Only mode 0 also replaces currentBitmap with the node's bitmap. Any other mode keeps the
        // bitmap already shown.
        when (mode) {
            0 -> {
                // Read before currentNode is overwritten, so linkNodes receives the node being
                // left, which may be null.
                val oldResorder = view.currentNode
                NodeDrawingView.linkNodes(view, oldResorder, node)
                view.currentNode = node
                view.currentBitmap = node.bitmap
                view.calculationText = node.calculation.calculationStr
                // Snaps to the cell's exact pixel position whatever the last animated fraction
                // was. For example, node.x 3 with cellWidth 40 gives 120.
                view.currentX = node.x * view.cellWidth
                view.currentY = node.y * view.cellHeight
                view.isMoving = false
                view.visitedNodes.add(view.currentNode!!)
                view.postInvalidate()
            }
            else -> {
                val oldResorder = view.currentNode
                NodeDrawingView.linkNodes(view, oldResorder, node)
                view.currentNode = node
                view.calculationText = node.calculation.calculationStr
                view.currentX = node.x * view.cellWidth
                view.currentY = node.y * view.cellHeight
                view.isMoving = false
                view.visitedNodes.add(view.currentNode!!)
                view.postInvalidate()
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
