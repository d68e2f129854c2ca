/*
 * Iterates one of several source types selected by kind, using a single cursor. Forward kinds
 * start the cursor at 0 and count up to the source size. Kind 1 starts at the ReversedArrayView's
 * count and counts down to 0, reading elements[count - index]. Kinds 3 to 6 return unsigned
 * wrappers of the stored primitives. Only kind 0 supports remove, which deletes the child that
 * next returned last from the ViewGroup.
 */
package view.children

import android.view.ViewGroup
import collections.ReversedArrayView
import indexed.IndexedSource
import java.util.NoSuchElementException
import kotlin.collections.AbstractList

// kind selects the source: 0 view group children, 1 counted array, 2 object array,
// 3 to 6 unsigned primitive arrays, 7 list, anything else an indexed source.
class ViewChildIterator(
    val source: Any,
    val kind: Int,
) : MutableIterator<Any?> {

    /**
     * Cursor shared by hasNext, next and remove; what it counts depends on kind.
     */
    var index = 0

    constructor(array: Array<*>) : this(array, 2)

    constructor(source: ReversedArrayView<*>) : this(source, 1) {
        // Starting at count keeps hasNext true until count elements have been returned.
        index = source.count
    }

    override fun hasNext(): Boolean {
        return when (kind) {
            // childCount is read on every call, so children added or removed outside the iterator
            // move the bound.
            0 -> index < (source as ViewGroup).childCount
            else -> {
                when (kind) {
                    1 -> (index > 0)
                    2 -> (index < (source as Array<*>).size)
                    3 -> (index < (source as ByteArray).size)
                    4 -> (index < (source as IntArray).size)
                    5 -> (index < (source as LongArray).size)
                    6 -> (index < (source as ShortArray).size)
                    7 -> (index < (source as AbstractList<*>).size)
                    else -> (index < (source as IndexedSource<*>).count())
                }
            }
        }
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> {
                val group = source as ViewGroup
                val index = this.index++
                val view = group.getChildAt(index)
                if (view != null) {
                    return view
                } else {
                    throw IndexOutOfBoundsException()
                }
            }

            1 -> {
                val reversedArray = source as ReversedArrayView<*>
                // With count 3 the cursor goes 3, 2, 1, reading elements 0, 1 and 2, so the
                // elements come out front to back.
                val index = this.index--
                reversedArray.elements[reversedArray.count - index]
            }

            2 -> try {
                val index = this.index++
                (source as Array<*>)[index]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The cursor is rolled back after an overrun, so repeated next calls keep failing
                // the same way instead of drifting.
                index--
                throw NoSuchElementException(e.message)
            }

            else -> {
                when (kind) {
                    // Each primitive is reinterpreted as unsigned; for example, a stored byte of
                    // -1 comes back as UByte 255.
                    3 -> {
                        val index = this.index
                        if (index < (source as ByteArray).size) {
                            this.index = index + 1
                            (source as ByteArray)[index].toUByte()
                        } else {
                            throw NoSuchElementException(index.toString())
                        }
                    }

                    4 -> {
                        val index = this.index
                        if (index < (source as IntArray).size) {
                            this.index = index + 1
                            (source as IntArray)[index].toUInt()
                        } else {
                            throw NoSuchElementException(index.toString())
                        }
                    }

                    5 -> {
                        val index = this.index
                        if (index < (source as LongArray).size) {
                            this.index = index + 1
                            (source as LongArray)[index].toULong()
                        } else {
                            throw NoSuchElementException(index.toString())
                        }
                    }

                    6 -> {
                        val index = this.index
                        if (index < (source as ShortArray).size) {
                            this.index = index + 1
                            (source as ShortArray)[index].toUShort()
                        } else {
                            throw NoSuchElementException(index.toString())
                        }
                    }

                    7 -> {
                        // Checking hasNext first makes an overrun throw NoSuchElementException
                        // rather than the list's own index error.
                        if (hasNext()) {
                            val index = this.index++
                            (source as AbstractList<*>)[index]
                        } else {
                            throw NoSuchElementException()
                        }
                    }

                    else -> {
                        // There is no bound check on this path; an overrun is left to
                        // IndexedSource.elementAt.
                        val index = this.index++
                        (source as IndexedSource<*>).elementAt(index)
                    }
                }
            }
        }
    }

    override fun remove() {
        val collection = source
        when (kind) {
            0 -> {
                val group = collection as ViewGroup
                // The pre-decrement steps back to the child last returned by next. The following
                // child then shifts into that index, so iteration continues without skipping it.
                val index = --this.index
                group.removeViewAt(index)
            }

            else -> {
                // Every kind other than the view group is read-only.
                throw UnsupportedOperationException("Operation is not supported for read-only collection")
            }
        }
    }
}
