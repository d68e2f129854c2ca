package callback

import app.callbacks.AdResultCallback

/**
 * Callback of an interstitial show that continues the flow with [next] once the ad is finished: shown
 * and dismissed, failed to show, or nothing to show. [next] runs at most once. [kind] tags the caller.
 */
class AdLoadCallback(private val next: () -> Unit, val kind: Int) : AdResultCallback() {
    /**
     * Dismiss, fail and run can all arrive for one show; this flag lets only the first continue
     * the flow.
     */
    private var finished = false

    fun onAdFinished() {
        if (!finished) {
            finished = true
            next()
        }
    }

    /** Continues the flow, as [onAdFinished]. */
    fun run() = onAdFinished()

    override fun onAdDismissed(networkType: app.ads.interstitial.NetworkType) {
        onAdFinished()
    }

    override fun onAdFailedToShow(message: String?) {
        onAdFinished()
    }
}
