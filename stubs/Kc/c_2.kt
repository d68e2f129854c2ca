// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.c; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** Type utilities. */
object c_2 {
    /** Whether the type is an error type. */
    @JvmStatic
    fun j(type: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect is not served")

    /** The upper bound of a flexible type, or the type itself. */
    @JvmStatic
    fun z(type: Any?): B_2 = throw UnsupportedOperationException("kotlin-reflect is not served")

    /** Carries the enhancement of [origin] over to [type]. */
    @JvmStatic
    fun h(type: c0, origin: c0): x_2 = throw UnsupportedOperationException("kotlin-reflect is not served")

    /** The simple type with its arguments replaced. */
    @JvmStatic
    fun q(type: B_2, arguments: List<Q>, annotations: Any?, mask: Int): B_2 = throw UnsupportedOperationException("kotlin-reflect is not served")
}
