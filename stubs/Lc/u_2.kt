// Stand-in for an internal class of kotlin-reflect (obfuscated Lc.u; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Lc

/** Intersects simple types. */
class u_2 private constructor() {
    /** The intersection of the types. */
    fun b(types: List<Kc.B_2>): Kc.B_2 = throw UnsupportedOperationException("kotlin-reflect is not served")

    companion object {
        @JvmField
        val a = u_2()
    }
}
