// Stand-in for an internal class of the myTarget SDK (obfuscated G9.m1; not served): only the members this
// app's code uses.
package G9

/** The listener an interstitial engine gives one adapter: the engine [d] and its network [c]. */
open class m1_2(@JvmField val d: Any?, @JvmField val c: Any?) {
    /** Reports the adapter's failure; the engine moves on to its next network. */
    open fun u(reason: K9.b_2, adapter: M9.b_2) {
        (d as? g1_2)?.f(c as K0_2, false)
    }
}
