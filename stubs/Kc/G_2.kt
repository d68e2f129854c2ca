// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.G; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A star projection for a type parameter. */
class G_2(val parameter: Vb.Q) : Q() {
    override fun b(): x_2 = throw UnsupportedOperationException("kotlin-reflect is not served")
}
