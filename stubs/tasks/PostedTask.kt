// Stand-in for a callback task of the Chartboost SDK (one of its compiler-merged lambdas, not served): only the
// kinds this code posts: 11, an interstitial's "session not started" answer. A show request (consent false) tells
// the ad's listener that the ad was not shown, with error code 2 (SESSION_NOT_STARTED); a cache request tells it
// the ad failed to load with the same code. Kind 12 answers the same for a rewarded ad.
package tasks

import app.chartboost.ads.ChartboostInterstitialAd
import errors.AdError2
import events.AdWrapper

class PostedTask(@JvmField val cache: Boolean, @JvmField val ad: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val interstitial = ad as ChartboostInterstitialAd
                val error = AdError2(2, if (cache) 2 else 0)
                if (cache) interstitial.listener?.a(error) else interstitial.listener?.f(AdWrapper(interstitial), error)
            }
            12 -> {
                val rewarded = ad as app.chartboost.ads.ChartboostFullscreenAd
                val error = errors.AdError(2, if (cache) 2 else 0)
                if (cache) rewarded.listener?.a(error) else rewarded.listener?.f(events.AdEvent(rewarded), error)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
