// Stand-in for an internal class of kotlin-reflect (obfuscated tc.f; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package tc

/** A declaration name. */
class f_2(private val name: String) {
    /** The name as a string. */
    fun e(): String = name
}
