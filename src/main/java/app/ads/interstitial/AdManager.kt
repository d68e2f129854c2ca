package app.ads.interstitial

import adconfig.AdConfigHolder
import android.app.Activity
import android.content.Context
import android.util.Log
import callback.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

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

    /** Placement whose ad is loaded as the fallback interstitial. */
    var backupPlacement: String = ""

    /** Ad unit groups being loaded now; a group is never loaded twice at the same time. */
    val loadingGroups = LinkedHashSet<String>()

    /**
     * Loads the interstitial of [placement]: the enabled AdMob units of its group are tried in order
     * until one loads. [listener] runs once the load ends, whether an ad came or not, and at once when
     * the placement is off, its ad is already loaded or it is loading.
     */
    fun load(activity: Activity, placement: String, listener: Runnable?) {
        val config = configHolder.config
        val placementConfig = config?.placements?.get(placement)
        val group = placementConfig?.unitId ?: ""
        if (placementConfig == null || !placementConfig.enabled || group.isEmpty() ||
            loadedAds.containsKey(group) || loadingGroups.contains(group)
        ) {
            listener?.run()
            return
        }
        val units = config?.adUnits?.get(group).orEmpty()
            .filter { it.enabled && NetworkType.fromValue(it.network) == NetworkType.ADMOB }
        if (units.isEmpty()) {
            listener?.run()
            return
        }
        loadingGroups.add(group)
        loadUnit(activity, group, units.map { it.unitId }, 0, listener)
    }

    private fun loadUnit(activity: Activity, group: String, unitIds: List<String>, index: Int, listener: Runnable?) {
        if (index >= unitIds.size) {
            loadingGroups.remove(group)
            listener?.run()
            return
        }
        val unitId = unitIds[index]
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                val advertisement = AdmobInterstitialAdvertisement(unitId)
                advertisement.interstitialAd = ad
                loadedAds[group] = advertisement
                loadingGroups.remove(group)
                listener?.run()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("TAG::", "interstitial unit $unitId failed: " + loadAdError.message)
                loadUnit(activity, group, unitIds, index + 1, listener)
            }
        })
    }

    /** Shows the ad loaded for [placement], if any, then runs [callback]. */
    fun show(activity: Activity, placement: String, preloadAfterShow: Boolean, callback: AdLoadCallback) {
        val unitId = configHolder.config?.placements?.get(placement)?.unitId ?: ""
        val ad = loadedAds.remove(unitId)
        if (ad == null || isActive || !ad.show(activity, callback)) {
            Log.d("TAG::", "AdManager nothing to show for $placement")
            callback.onAdFinished()
        }
    }

    /** Loads the ad of [placement] (if not loaded yet), then shows it as [show] does. */
    fun loadAndShow(activity: Activity, placement: String, preloadAfterShow: Boolean, callback: AdLoadCallback) {
        load(activity, placement) { show(activity, placement, preloadAfterShow, callback) }
    }
}
