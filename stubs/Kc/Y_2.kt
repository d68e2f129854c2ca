// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.Y; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** Substitutes type parameters in types. */
abstract class Y_2 {
    /** Substitutes [type] at the given variance. */
    abstract fun g(variance: Int, type: x_2): x_2

    /** The substitution this substitutor applies. */
    abstract fun f(): Substitution

    abstract class Substitution {
        /** The replacement for a type, or null when there is none. */
        abstract fun d(type: x_2): Any?
    }
}
