// Stand-in for graphview's BuchheimWalkerNodeData and BuchheimWalkerLayoutManager.getNodeData (obfuscated P0;
// graphview is not served): only the depth that app.sorting.ComparatorAdapter sorts by. The depth is worked out
// from the graph the layout manager is laying out (the adapter's thumbnails): roots are 0, each child one below its
// parent; a node outside that graph, or before the first layout, is at depth 0.
package dev.bandb.graphview.layouts.tree

import androidx.recyclerview.widget.RecyclerView
import app.sound.ThumbnailAdapter
import graph.GraphNode

class BuchheimWalkerNodeData(val depth: Int)

fun BuchheimWalkerLayoutManager.P0(node: GraphNode): BuchheimWalkerNodeData {
    val graph = ((getChildAt(0)?.parent as? RecyclerView)?.adapter as? ThumbnailAdapter)?.thumbnails
        ?: return BuchheimWalkerNodeData(0)
    var depth = 0
    var current = node
    val seen = HashSet<GraphNode>()
    while (seen.add(current)) {
        current = graph.nodes.firstOrNull { current in graph.childrenOf(it) } ?: break
        depth++
    }
    return BuchheimWalkerNodeData(depth)
}
