// Stand-in for graphview's Graph (dev.bandb.graphview, not served): only the members this app's code
// uses. Nodes keep insertion order; an edge is stored from parent to child.
package graph

class Graph {
    private val nodeList = ArrayList<GraphNode>()
    private val children = LinkedHashMap<GraphNode, MutableList<GraphNode>>()

    /** All nodes, in the order they were first added. */
    val nodes: List<GraphNode> get() = nodeList

    /** Same as nodes, under the names the adapters and decorations read. */
    val items: List<GraphNode> get() = nodeList
    val entries: List<GraphNode> get() = nodeList

    fun addNode(node: GraphNode) {
        if (node !in nodeList) nodeList.add(node)
    }

    fun addEdge(source: GraphNode, destination: GraphNode) {
        addNode(source)
        addNode(destination)
        children.getOrPut(source) { ArrayList() }.add(destination)
    }

    fun childrenOf(node: GraphNode): List<GraphNode> = children[node] ?: emptyList()

    fun hasParent(node: GraphNode): Boolean = children.values.any { node in it }

    fun nodeAt(position: Int): GraphNode = nodeList[position]

    fun itemAt(position: Int): GraphNode = nodeList[position]
}
