// Stand-in for kotlin-stdlib's private TransformingSequence iterator (not public): maps each file of the
// inner sequence through the transform, stopping at the first null.
package sequences

import files.FileTreeSequence
import java.io.File

class TransformIterator(val sequence: FileTreeSequence) : AbstractIterator<File>() {
    @Suppress("UNCHECKED_CAST")
    private val inner = (sequence.firstValue as Sequence<File>).iterator()

    @Suppress("UNCHECKED_CAST")
    override fun computeNext() {
        // Stdlib yields null results; this stops.
        val next = if (inner.hasNext()) (sequence.nextFunction as (File) -> File?)(inner.next()) else null
        if (next == null) done() else setNext(next)
    }
}
