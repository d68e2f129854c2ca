// Stand-in for graphview's BuchheimWalkerLayoutManager (dev.bandb.graphview, not served): only the
// members this app's code uses. It lays the adapter's graph out level by level (depth from the
// roots), children spread evenly along each level, in the configured orientation; r is the
// configuration, as the decoration reads it.
package dev.bandb.graphview.layouts.tree

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.sound.ThumbnailAdapter
import graph.Graph
import graph.GraphNode

class BuchheimWalkerLayoutManager(
    @Suppress("UNUSED_PARAMETER") context: Context,
    val r: BuchheimWalkerConfiguration,
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    /**
     * Unlike graphview, which places nodes by the Buchheim–Walker tree algorithm, this stub only
     * stacks levels by depth and never reads siblingSeparation or subtreeSeparation.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) return
        val views = (0 until state.itemCount).map { position ->
            recycler.getViewForPosition(position).also {
                addView(it)
                measureChildWithMargins(it, 0, 0)
            }
        }
        val graph: Graph? = (views.firstOrNull()?.parent as? RecyclerView)?.adapter
            .let { it as? ThumbnailAdapter }?.thumbnails
        val nodes: List<GraphNode> = graph?.nodes ?: emptyList()
        // Depth of every node: roots are level 0, each child one below its parent.
        val depth = HashMap<GraphNode, Int>()
        nodes.filter { graph?.hasParent(it) == false }.forEach { depth[it] = 0 }
        var changed = true
        while (changed) {
            changed = false
            for (node in nodes) {
                val d = depth[node] ?: continue
                for (child in graph!!.childrenOf(node)) {
                    if (depth[child] != d + 1) {
                        depth[child] = d + 1
                        changed = true
                    }
                }
            }
        }
        val levels = nodes.groupBy { depth[it] ?: 0 }
        views.forEachIndexed { index, view ->
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            val node = nodes.getOrNull(index)
            val level = node?.let { depth[it] } ?: 0
            val row = levels[level] ?: emptyList()
            val slot = node?.let { row.indexOf(it) } ?: index
            val horizontal = r.orientation == 3 || r.orientation == 4
            val crossSpan = if (horizontal) height else width
            // Each level's nodes split the cross span evenly, whatever the subtree shapes: width
            // 900 with 3 nodes on a level gives 300-pixel slots, each view centred in its slot.
            val cellCross = if (row.isEmpty()) crossSpan else crossSpan / row.size
            val mainStep = (if (horizontal) w else h) + r.levelSeparation
            val levelCount = (levels.keys.maxOrNull() ?: 0) + 1
            val mainPos = when (r.orientation) {
                2 -> height - (level + 1) * mainStep + r.levelSeparation
                4 -> width - (level + 1) * mainStep + r.levelSeparation
                else -> level * mainStep
            }.coerceAtLeast(0).let { if (levelCount == 0) 0 else it }
            val crossPos = slot * cellCross + (cellCross - (if (horizontal) h else w)) / 2
            val left = if (horizontal) mainPos else crossPos
            val top = if (horizontal) crossPos else mainPos
            layoutDecoratedWithMargins(view, left, top, left + w, top + h)
            node?.position?.set(left.toFloat(), top.toFloat())
            node?.size?.width = w
            node?.size?.height = h
        }
    }
}
