// Stand-in for an internal class of kotlin-reflect (obfuscated Vb.Q; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Vb

import Kc.x_2

/** A type parameter of a declaration. */
abstract class Q {
    /** The upper bounds declared for this type parameter. */
    abstract val upperBounds: List<x_2>

    /** This parameter's position in its declaration's parameter list. */
    abstract fun k0(): Int

    /** This parameter's variance. */
    abstract fun t(): Any?
}
