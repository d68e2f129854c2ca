/*
 * Wires components into a dependency graph keyed by provided type, checks it for cycles by
 * repeatedly removing nodes nothing depends on, and reads proto extension values, returning null
 * for absent ones. Nodes share state through their dependencies and dependents sets: the second
 * pass fills both, and the removal pass empties dependents as it goes.
 */
package encoding

import com.google.firebase.components.Component as ComponentSpec
import com.google.firebase.components.DependencyCycleException as DependencyCycleError
import app.dispatch.GraphNode
import app.dispatch.NodeKey
import proto.ExtensibleMessage
import proto.ExtensionField
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// Links every component to the components providing its direct dependencies and
// throws if the resulting graph contains a cycle.
fun applyComponentOffsets(graph: ArrayList<ComponentSpec<*>>) {
    // Each key maps to every node providing that type; a component with several interfaces has one
    // node under several keys.
    val nodesByKey = HashMap<NodeKey, HashSet<GraphNode>>(graph.size)
    for (typedArg in graph) {
        val node = GraphNode(typedArg)
        for (providedType in typedArg.providedInterfaces) {
            // Value providers must be unique per type. Set providers use a key with the flag set,
            // so several of them may share it.
            val isUnique = typedArg.isValue
            val key = NodeKey(providedType, !isUnique)
            if (!nodesByKey.containsKey(key)) {
                nodesByKey[key] = HashSet()
            }
            val nodes = nodesByKey[key]!!
            // A second value provider for the same key throws; set keys accept any number.
            if (nodes.isNotEmpty() && isUnique) {
                throw IllegalArgumentException("Multiple components provide $providedType.")
            }
            nodes.add(node)
        }
    }

    for (nodes in nodesByKey.values) {
        for (component in nodes) {
            for (entry in component.component.dependencies) {
                // Only direct-injection dependencies create edges. A dependency with no provider
                // is skipped, not reported.
                if (entry.isDirectInjection) {
                    // Built the same way as the provider keys, so set dependencies find set
                    // providers only.
                    val key = NodeKey(entry.getInterface(), entry.isSet)
                    val dependencies = nodesByKey[key] ?: continue
                    for (dependency in dependencies) {
                        component.dependencies.add(dependency)
                        // Edges are kept both ways: dependencies point to providers, dependents
                        // back to users.
                        dependency.dependents.add(component)
                    }
                }
            }
        }
    }

    val allNodes = HashSet<GraphNode>()
    for (nodes in nodesByKey.values) {
        allNodes.addAll(nodes)
    }

    val validGraph = HashSet<GraphNode>()
    for (node in allNodes) {
        // Start from nodes no other node depends on; e.g. for A needing B, only A qualifies.
        if (node.dependents.isEmpty()) {
            validGraph.add(node)
        }
    }

    var processed = 0
    while (validGraph.isNotEmpty()) {
        val removedFactory = validGraph.iterator().next()
        validGraph.remove(removedFactory)
        ++processed
        for (dependant in removedFactory.dependencies) {
            dependant.dependents.remove(removedFactory)
            // A provider is queued only once its last dependent is removed; in a two-node loop
            // neither is, so processed stays 0.
            if (dependant.dependents.isEmpty()) {
                validGraph.add(dependant)
            }
        }
    }

    if (processed == graph.size) {
        return
    }

    val cycle = ArrayList<ComponentSpec<*>>()
    for (node in allNodes) {
        // Nodes left with both dependents and dependencies are reported; those hanging off a loop
        // with only one side are not.
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
            cycle.add(node.component)
        }
    }
    throw DependencyCycleError(cycle)
}

fun <T : ExtensibleMessage<T>> T.getExtensionOrNull(extension: ExtensionField<T, *>): Any? {
    return if (hasExtension(extension)) getExtension(extension) else null
}

fun <T : ExtensibleMessage<T>> T.getRepeatedExtensionElement(
    extension: ExtensionField<T, *>,
    index: Int
): Any? {
    verifyExtension(extension)
    val fieldSet = extensions
    val descriptor = extension.descriptor
    if (!descriptor.isRepeated) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val fields = fieldSet.fields
    val stored = fields.get(descriptor)
    // An index at or past the stored size, including when nothing is stored, returns null; e.g. 3
    // stored elements and index 3 gives null.
    return if (index < (if (stored == null) 0 else (stored as List<*>).size)) {
        verifyExtension(extension)
        if (!descriptor.isRepeated) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val list = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        extension.fromStoredValue((list as List<*>)[index])
    } else {
        null
    }
}
