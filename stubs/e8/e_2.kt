// Stand-in for an internal class of Glide (obfuscated e8.e; not served or not public): only the
// members this app's code uses.
package e8

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/** A request manager tree node with no descendants. */
class e_2 : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}
