// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.x; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A Kotlin type as seen by the reflection type checker. */
abstract class x_2 {
    /** The type's constructor. */
    abstract fun r0(): M_2

    /** The type's arguments. */
    abstract fun e0(): List<Q>

    /** The type without wrappers. */
    abstract fun y0(): c0
}
