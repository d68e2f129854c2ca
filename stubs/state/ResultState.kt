// Stand-in for a buffered result state of a library that is not served (its buffer is flushed before its item
// count is read): only the members app.collections.CollectionUtils2 uses.
package state

open class ResultState(@JvmField val buffer: Buffer) {
    /** Items written but not yet counted until flush() is called. */
    open class Buffer {
        open var count: Int = 0
        open fun flush() {}
    }

    companion object {
        /** The state that holds nothing. */
        @JvmField
        val EMPTY = ResultState(Buffer())
    }
}
