package ads.chartboost.adapter

import app.chartboost.ads.ShowableAd as Ad
import com.google.ads.mediation.chartboost.k_2
import errors.AdError
import events.AdEvent

// Delivers one of the listener callbacks for the ad, chosen by index.
class AdCallbackRunnable(
    val listener: k_2,
    val ad: Ad,
    val index: Int,
) : Runnable {
    /**
     * Every index calls the listener exactly once, and any value other than 0 or 1 gives the error
     * with codes 6 and 2.
     */
    override fun run() {
        when (this.index) {
            // The event is always sent together with an error built from codes 5 and 0.
            0 -> this.listener.f(AdEvent(this.ad), AdError(5, 0))
            1 -> this.listener.a(AdError(2, 2))
            else -> this.listener.a(AdError(6, 2))
        }
    }
}
