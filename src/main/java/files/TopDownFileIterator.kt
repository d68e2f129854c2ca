/*
 * Walks a single directory level top-down. It returns root first, then root's direct children in
 * listFiles order, then null.
 */
package files

import java.io.File

class TopDownFileIterator(
    val walker: FileWalker,
    root: File
) : FileTreeIterator(root) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    // Yields the root directory first and its children after it
    override fun computeNext(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root
        }

        val children = children
        // A null children array means the directory has not been listed yet.
        if (children == null || childIndex < children.size) {

            if (this.children == null) {
                this.children = root.listFiles()
                // An unlistable or empty directory ends the walk right after root.
                if (this.children == null || this.children?.size == 0) {
                    return null
                }
            }


            val nextVal = this.children!![childIndex++]
            return nextVal
        } else {
            return null
        }
    }
}
