package encoding

import android.view.View
import android.view.ViewGroup

/**
 * Child lookup used by the hand-written view bindings: searches the direct children of root (not
 * root itself) and then their subtrees, breadth first, for the first view with the id; null when
 * root is not a ViewGroup or no child has the id.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        // A plain View has no children to search.
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            // Direct children are checked first, so a shallow match wins over a deeper one.
            if (child.id == id) return child
        }
        for (i in 0 until root.childCount) {
            // Each child's subtree is searched in child order, so a match under an earlier child
            // wins.
            val found = findChildViewById(id, root.getChildAt(i))
            if (found != null) return found
        }
        return null
    }

    /** Same as findChildViewById. */
    @JvmStatic
    fun findChild(id: Int, root: View): View? = findChildViewById(id, root)

    /** Same as findChildViewById. */
    @JvmStatic
    fun findChildById(id: Int, root: View): View? = findChildViewById(id, root)

    /** Same as findChildViewById. */
    @JvmStatic
    fun findView(id: Int, root: View): View? = findChildViewById(id, root)
}
