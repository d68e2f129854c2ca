// Stand-in for a kotlin-stdlib internal array view walked from its end (not public): only the members ViewChildIterator reads.
package collections

class ReversedArrayView<T>(@JvmField val elements: Array<T>, @JvmField val count: Int)
