/*
 * Read-only, random-access view of a slice of another list that maps each index by adding
 * fromIndex; the range is validated at construction.
 */
package app.collections

import checks.IndexChecks
import java.util.RandomAccess

class SubList<T>(
    @JvmField val source: AbstractReadOnlyList<T>,
    @JvmField val fromIndex: Int,
    toIndex: Int
) : AbstractReadOnlyList<T>(), RandomAccess {

    init {
        IndexChecks.checkRange(fromIndex, toIndex, source.getSize())
    }

    @JvmField
    val size: Int = toIndex - fromIndex

    override fun getSize(): Int = size

    override fun get(index: Int): T {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
        // Example: fromIndex 2 and toIndex 5 give size 3, and get(0) reads source[2].
        val sourceIndex = fromIndex + index
        return source[sourceIndex]
    }
}
