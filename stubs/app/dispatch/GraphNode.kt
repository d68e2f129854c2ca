// Stand-in for Firebase components' CycleDetector.ComponentNode (package-private in the served firebase-components):
// a component with the nodes it depends on and the nodes depending on it.
package app.dispatch

import com.google.firebase.components.Component

class GraphNode(@JvmField val component: Component<*>) {
    @JvmField
    val dependencies = HashSet<GraphNode>()

    @JvmField
    val dependents = HashSet<GraphNode>()
}
