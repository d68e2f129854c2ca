package com.veltelix.pirates.team.app.android.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Linear layout manager that scales its children by their distance to the centre of the list:
 * the child in the middle is shown at full size and children shrink towards the edges (down to
 * [minScale]), so the centred item stands out in a snapping carousel.
 */
class ZoomCenterLinearLayoutManager(
    orientation: Int,
    reverseLayout: Boolean,
    private val minScale: Float = 0.75f,
) : LinearLayoutManager(null, orientation, reverseLayout) {

    /**
     * Scroll callbacks do not run on layout, so the scales are also set after each layout.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // Only a scroll in the list's own orientation moves children relative to the centre.
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val mid = (if (horizontal) width else height) / 2f
        // Before the first measure the size is 0; returning here also avoids dividing by zero
        // below.
        if (mid <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // Capped at mid, so children past the edge stop at minScale.
            val distance = min(mid, abs(mid - childMid))
            // Linear in distance: mid 500 and child centre 250 give 1 - 0.25 * 0.5 = 0.875 with
            // the default minScale.
            val scale = 1f - (1f - minScale) * (distance / mid)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
