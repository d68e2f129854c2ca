// Stand-in for an internal class of kotlin-reflect (obfuscated Jc.m; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Jc

/** A storage manager that memoizes functions. */
class m(val debugText: String) {
    /** A memoized function whose values are never null. */
    fun b(compute: (Any?) -> Any): e_2 = object : e_2 {
        private val cache = java.util.concurrent.ConcurrentHashMap<Any?, Any>()
        override fun invoke(key: Any?): Any = cache.getOrPut(key) { compute(key) }
    }

    /** A memoized function whose values may be null. */
    fun c(compute: (Any?) -> Any?): (Any?) -> Any? {
        val cache = java.util.concurrent.ConcurrentHashMap<Any?, java.util.Optional<Any>>()
        return { key -> cache.getOrPut(key) { java.util.Optional.ofNullable(compute(key)) }.orElse(null) }
    }
}
