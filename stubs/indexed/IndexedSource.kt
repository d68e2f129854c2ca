// Stand-in for a kotlin-stdlib internal indexed source (not public): only the members ViewChildIterator calls.
package indexed

interface IndexedSource<T> {
    fun count(): Int
    fun elementAt(index: Int): T
}
