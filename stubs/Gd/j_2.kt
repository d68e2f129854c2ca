// Stand-in for an internal class of kotlin-reflect (obfuscated Gd.j; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Gd

/** Builds the enhanced signatures of a class's members. */
class j_2 {
    @JvmField
    val c = LinkedHashMap<String, lc.k_2>()
}
