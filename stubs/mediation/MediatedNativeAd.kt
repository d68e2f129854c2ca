// Stand-in for a mediation adapter's native ad mapper (AdMob mediation adapters are not served): only the
// members this app's code calls.
package mediation

/** A native ad loaded through mediation, with the callback its video events are reported to. */
open class MediatedNativeAd {
    interface Callback {
        fun onVideoComplete()
    }

    @JvmField
    var callback: Callback? = null
}
