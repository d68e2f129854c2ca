// Stand-in for an internal class of kotlin-reflect (obfuscated Lc.c; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Lc

/** Extra equalities between type constructors. */
interface c_2 {
    fun a(c1: Nc.f_2, c2: Nc.f_2): Boolean
}
