// Stand-in for an internal class of the myTarget SDK (obfuscated G9.g1; not served): only the members this
// app's code uses.
package G9

import android.content.Context
import java.lang.ref.WeakReference

/** The mediation engine of an interstitial ad. */
open class g1_2(context: Context?, @JvmField val m: Events) {
    private val contextRef = WeakReference(context)

    /** The adapter whose events are currently forwarded. */
    @JvmField
    var f: Any? = null

    fun l(): Context? = contextRef.get()

    /** Records whether a network answered with an ad; the stand-in has no next network to try. */
    open fun f(network: K0_2, success: Boolean) {
    }

    /** The ad's own event sink, holding the ad in [c]. */
    open class Events(@JvmField val c: Any?) {
        open fun b() {}
        open fun c() {}
        open fun h() {}
        open fun onDismiss() {}
    }
}
