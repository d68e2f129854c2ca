// Stand-ins for the Chartboost SDK's internal rewarded ad API and the names it uses (not served): only the members
// this code calls. Like the interstitial stand-in it caches and shows nothing: isCached() is false, so a show
// request is answered by the ad's "no cached ad" callback task.
package core

/** The rewarded ad type. */
object RewardedType

/** The SDK's API for the rewarded ad type (the same stand-in behaviour as the interstitial one). */
open class RewardedApi : InterstitialApi()

/** Posts the rewarded ad's callback for a show request that cannot go on; the tree's rewarded callback task reports it. */
class RewardedCallbackTask(
    @JvmField val callback: com.google.ads.mediation.chartboost.k_2?,
    @JvmField val ad: app.chartboost.ads.ShowableAd,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (callback != null) ads.chartboost.adapter.AdCallbackRunnable(callback, ad, kind).run()
    }
}
