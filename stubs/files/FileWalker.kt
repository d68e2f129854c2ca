// Stand-in for kotlin-stdlib's private FileTreeWalk iterator (not public): walks the sequence's start file
// bottom-up through the app's own BottomUpFileIterator.
package files

import java.io.File

class FileWalker(val sequence: FileTreeSequence) : AbstractIterator<File>() {
    private val step = BottomUpFileIterator(this, sequence.firstValue as File)

    override fun computeNext() {
        val next = step.computeNext()
        if (next == null) done() else setNext(next)
    }

    companion object {
        /** Every file (not folder) under [dir], deepest first. */
        fun collectFiles(dir: File): List<File> = dir.walkBottomUp().filter { it.isFile }.toList()
    }
}
