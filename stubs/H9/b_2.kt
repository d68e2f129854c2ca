// Stand-in for an internal class of the myTarget SDK (obfuscated H9.b; not served): only the members this
// app's code uses.
package H9

import K9.b_2 as Reason

/** Events of an interstitial ad shown by a mediation adapter. */
interface b_2 {
    /** The ad loaded. */
    fun D()

    /** The ad did not load. */
    fun a(reason: Reason)

    /** The ad was clicked. */
    fun b()

    /** The ad's video completed. */
    fun c()

    /** The ad was displayed. */
    fun h()

    /** The ad was dismissed. */
    fun onDismiss()
}
