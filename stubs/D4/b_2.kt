// Stand-in for an internal class of the Chartboost SDK (obfuscated D4.b; not served): only the members this
// app's code uses.
package D4

/** COPPA: whether the user is a child. */
class b_2(isChildDirected: Boolean) : e_2() {
    init {
        c = "coppa"
        d = isChildDirected
    }
}
