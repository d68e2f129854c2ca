// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.util

object ArrayMapEmpty {
    @JvmField
    val emptyArrayMap: ArrayMap = object : ArrayMap() {
        override fun size() = 0
        override fun put(index: Int, value: Any?) = throw IllegalStateException()
    }
}
