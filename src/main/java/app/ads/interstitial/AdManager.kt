package app.ads.interstitial

import adconfig.AdConfigHolder
import android.app.Activity
import android.content.Context
import android.util.Log
import callback.AdLoadCallback

/**
 * Interstitial ads of the splash and other placements. Loaded ads are kept in [loadedAds] under their
 * ad unit group; a show takes the ad out, so each loaded ad is shown once. The callback always runs
 * once the ad is gone or when there is nothing to show.
 */
class AdManager(context: Context) {
    val configHolder: AdConfigHolder

    init {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        configHolder = AdConfigHolder.instance!!
    }

    val loadedAds = HashMap<String, AdmobInterstitialAdvertisement>()

    /** Set while a full-screen ad page is in front, so no interstitial is stacked on it. */
    var isActive = false

    /** Shows the ad loaded for [placement], if any, then runs [callback]. */
    fun show(activity: Activity, placement: String, preloadAfterShow: Boolean, callback: AdLoadCallback) {
        val unitId = configHolder.config?.placements?.get(placement)?.unitId ?: ""
        val ad = loadedAds.remove(unitId)
        if (ad == null || isActive || !ad.show(activity, callback)) {
            Log.d("TAG::", "AdManager nothing to show for $placement")
            callback.onAdFinished()
        }
    }

    /** Same as [show]; the ads themselves are loaded by the preloaders ahead of time. */
    fun loadAndShow(activity: Activity, placement: String, preloadAfterShow: Boolean, callback: AdLoadCallback) {
        show(activity, placement, preloadAfterShow, callback)
    }
}
