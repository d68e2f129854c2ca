// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.Q; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A type argument. */
abstract class Q {
    /** The argument's type. */
    abstract fun b(): x_2
}
