// Stand-in for an internal class of the myTarget SDK (obfuscated H9.c; not served): only the members this
// app's code uses.
package H9

/** An interstitial ad, with the listener its events go to. */
open class c_2 {
    @JvmField
    var i: b_2? = null
}
