// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.e; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** Flexible-type factory. */
object e_2 {
    /**
     * Throws UnsupportedOperationException; kotlin-reflect builds a flexible type from the two
     * bounds.
     */
    @JvmStatic
    fun j(lowerBound: B_2, upperBound: B_2): c0 = throw UnsupportedOperationException("kotlin-reflect is not served")
}
