// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.util

class ArrayMapImpl : ArrayMap() {
    var array: Array<Any?> = arrayOfNulls(20)
    var size = 0

    override fun size() = size

    override fun put(index: Int, value: Any?) {
        if (index >= array.size) array = array.copyOf(maxOf(index + 1, array.size * 2))
        if (array[index] == null) size++
        array[index] = value
    }
}
