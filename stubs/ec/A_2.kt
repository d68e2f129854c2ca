// Stand-in for an internal class of kotlin-reflect (obfuscated ec.A; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package ec

import Kc.c0

/** Intersects a list of types. */
interface A_2 {
    fun J(list: ArrayList<c0>): c0
}
