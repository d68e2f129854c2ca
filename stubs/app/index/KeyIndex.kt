// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served under these names): only the members this app's code uses.
package app.index

import kotlin.reflect.KClass

class KeyIndex(unused: Byte, unusedMask: Int) {
    private val ids = HashMap<KClass<*>, Int>()

    // one index per class, handed out in order of first request
    @Synchronized
    fun indexFor(kClass: KClass<*>): Int = ids.getOrPut(kClass) { ids.size }
}
