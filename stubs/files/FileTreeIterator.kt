// Stand-in for kotlin-stdlib's private FileTreeWalk.FileTreeIterator step (not public): only the members this app's code uses.
package files

import java.io.File

abstract class FileTreeIterator(@JvmField val root: File) {
    abstract fun computeNext(): File?
}
