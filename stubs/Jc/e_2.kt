// Stand-in for an internal class of kotlin-reflect (obfuscated Jc.e; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Jc

/** A memoized function that never returns null. */
interface e_2 {
    fun invoke(key: Any?): Any
}
