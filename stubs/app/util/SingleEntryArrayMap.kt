// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.util

class SingleEntryArrayMap(@JvmField val index: Int, @JvmField val value: Any?) : ArrayMap() {
    override fun size() = 1
    override fun put(index: Int, value: Any?) = throw IllegalStateException()
}
