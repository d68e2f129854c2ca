// Stand-in for the Chartboost SDK's internal constants holder (obfuscated x4.a, not served): only the
// member this app's code reads.
package x4

object a_2 {
    /** The SDK's default download policy marker; an opaque token here. */
    @JvmField
    val I: Any = Any()
}
