// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.M; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A type constructor. */
abstract class M_2 : Nc.f_2 {
    /** The constructor's type parameters. */
    abstract val parameters: List<Vb.Q>

    /** The declaration the constructor belongs to, if any. */
    abstract fun f(): Any?
}
