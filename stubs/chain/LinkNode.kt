// Stand-in for an outside library's linked-list node (not served): only the members this app's code calls.
package chain

/** A node of a linked chain; [next] points at the node this one was linked to. */
class LinkNode(@JvmField var next: LinkNode?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
