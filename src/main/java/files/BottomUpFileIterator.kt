/*
 * Walks a single directory level bottom-up. It lists root's direct children once and returns them
 * in array order, then returns root, and after that returns null. It never descends into the
 * children.
 */
package files

import java.io.File

class BottomUpFileIterator(
    val walker: FileWalker,
    root: File
) : FileTreeIterator(root) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var childrenLoaded = false

    // Yields the children first and the root directory last
    override fun computeNext(): File? {
        if (!childrenLoaded && children == null) {
            children = root.listFiles()
            // listFiles returns null for a non-directory or on an I/O error. The flag stops it
            // from retrying, so only root is yielded.
            if (children == null)
                childrenLoaded = true
        }
        val children = children
        if (children != null && childIndex < children.size) {
            return children[childIndex++]
        }

        if (rootVisited)
            return null
        else {
            rootVisited = true
            return root
        }
    }
}
