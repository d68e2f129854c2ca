/*
 * A sequence of files whose iterator kind is fixed by whichever constructor built it. The untyped
 * fields keep the constructor inputs, and each iterator reads them back from the instance passed
 * as this.
 */
package files

import sequences.GeneratorIterator
import sequences.TransformIterator
import java.io.File

// type selects the iterator: 0 walks a file tree, 1 runs a generator, 2 transforms another sequence
class FileTreeSequence : Sequence<File> {
    val type: Int
    val firstValue: Any
    val nextFunction: Any
    
    constructor(start: File) {
        type = 0
        firstValue = start
        // The file-tree constructor always selects the bottom-up direction.
        nextFunction = FileWalkDirection.BOTTOM_UP
    }
    
    constructor(generator: () -> File?, getNextValue: (File) -> File?) {
        type = 1
        firstValue = generator
        nextFunction = getNextValue
    }
    
    constructor(sequence: Sequence<File>, getNextValue: (File) -> File?) {
        type = 2
        firstValue = sequence
        nextFunction = getNextValue
    }

    /**
     * Each call builds a new iterator, so the sequence can be iterated again.
     */
    override fun iterator(): Iterator<File> {
        return when (type) {
            0 -> FileWalker(this)
            1 -> GeneratorIterator(this)
            else -> TransformIterator(this)
        }
    }
}
