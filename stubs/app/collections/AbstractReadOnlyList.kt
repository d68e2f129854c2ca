// Stand-in for kotlin-stdlib's read-only AbstractList as this app's code sees it (size read through getSize()): only the members it uses.
package app.collections

abstract class AbstractReadOnlyList<T> {
    abstract fun getSize(): Int
    abstract operator fun get(index: Int): T
}
