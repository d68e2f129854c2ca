// Stand-in for an internal class of kotlin-reflect (obfuscated Mc.i; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Mc

/** Error type factory. */
object i_2 {
    /**
     * Throws UnsupportedOperationException; kotlin-reflect builds and returns an error type.
     */
    @JvmStatic
    fun c(kind: h_2, vararg arguments: String): f_2 = throw UnsupportedOperationException("kotlin-reflect is not served")
}
