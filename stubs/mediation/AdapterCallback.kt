// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package mediation

import adapters.MediationAdapter
import adload.LoadingError

/** The listener a mediation engine gives one adapter: the engine and the adapter's network entry. */
open class AdapterCallback(val engine: Any?, val config: Any?) {
    /** Reports the adapter's failure to the engine, which moves on to its next network. */
    open fun handleNoAd(error: LoadingError, adapter: MediationAdapter) {
        (engine as? NativeAdEngine)?.onAdapterResult(config as NetworkConfig, false)
    }
}
