// Stand-ins for the Chartboost SDK's internal fullscreen ad API and the names it uses (not served): only the
// members this code calls. Nothing is cached or shown: isCached() is false, so a show request is answered by the
// ad's "no cached ad" callback task.
package core

import android.os.Handler
import android.os.Looper

/** The SDK's tracking event names this code reports. */
enum class TrackingEvent { FINISH_FAILURE, TIMEOUT_EVENT }

/** The interstitial ad type. */
object InterstitialType

/** The SDK's API for the interstitial ad type. */
open class InterstitialApi {
    val uiHandler: Handler = Handler(Looper.getMainLooper())

    fun isShowing(location: String): Boolean = false

    fun isCached(): Boolean = false

    fun track(event: TrackingEvent, type: Any, location: String) {
    }

    fun display(ad: Any, callback: Any?) {
    }
}

/** Posts the ad's callback for a show request that cannot go on; the tree's interstitial callback task reports it. */
class InterstitialCallbackTask(
    @JvmField val callback: com.google.ads.mediation.chartboost.h_2?,
    @JvmField val ad: app.chartboost.ads.ShowableAd,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (callback != null) ads.chartboost.adapter.AdCallbackTask2(callback, ad, kind).run()
    }
}
