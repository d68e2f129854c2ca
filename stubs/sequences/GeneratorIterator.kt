// Stand-in for kotlin-stdlib's private GeneratorSequence iterator (not public): first value from the
// generator, each next one from the previous value, until null.
package sequences

import files.FileTreeSequence
import java.io.File

class GeneratorIterator(val sequence: FileTreeSequence) : AbstractIterator<File>() {
    private var last: File? = null

    @Suppress("UNCHECKED_CAST")
    override fun computeNext() {
        val next = if (last == null) (sequence.firstValue as () -> File?)() else (sequence.nextFunction as (File) -> File?)(last!!)
        last = next
        if (next == null) done() else setNext(next)
    }
}
