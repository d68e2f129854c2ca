// Stand-in for the Chartboost SDK's internal ad unit a starter shows (not served): it loads and shows nothing; it
// only keeps the listener and the last status it was given.
package ads.chartboost.starter

import ads.chartboost.callback.StarterListener
import ads.chartboost.status.AdStatus

class StarterAd {
    var listener: StarterListener? = null
        private set
    var lastStatus: AdStatus? = null
        private set

    /** Starts the ad with a listener; no ad is served, so only the listener and status are kept. */
    fun f(listener: StarterListener, status: AdStatus) {
        this.listener = listener
        this.lastStatus = status
    }

    /** Reports a status to the ad. */
    fun a(status: AdStatus) {
        this.lastStatus = status
    }
}
