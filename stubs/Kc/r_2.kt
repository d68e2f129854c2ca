// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.r; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A flexible type with a lower bound [c] and an upper bound [d]. */
abstract class r_2(@JvmField val c: B_2, @JvmField val d: B_2) : c0()
