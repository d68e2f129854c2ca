// Stand-in for graphview's Node (dev.bandb.graphview, not served): only the members this app's code
// uses. position and size are filled in by the BuchheimWalkerLayoutManager stand-in.
package graph

import android.graphics.PointF

class GraphNode(val id: Int, val data: Any?) {
    /** Same as data, under the name the adapters read. */
    val value: Any? get() = data
    val position = PointF()
    val size = NodeSize(0, 0)

    class NodeSize(var width: Int, var height: Int)
}
