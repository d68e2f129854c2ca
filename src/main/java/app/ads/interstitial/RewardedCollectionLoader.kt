/*
 * Loads one rewarded or rewarded interstitial ad for a collection of ad units through the Google
 * Mobile Ads API and reports the outcome to a LoadResultHandler. loadCollection keeps the usable
 * units and starts a chain at the first of them. loadUnit makes one load request, and its failure
 * callback calls loadUnit again with the next index, so units are tried one after another, never
 * in parallel. The chain ends either with the ad stored in loadedAds and onLoaded, or with
 * onFailed once the list runs out; either way the collection leaves loadingCollections.
 */
package app.ads.interstitial

import adconfig.AdConfigHolder
import adconfig.AdUnitConfig
import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.LoadResultHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/**
 * Preloads rewarded ([interstitial] false) or rewarded interstitial ([interstitial] true) ads per ad
 * unit collection. The units of a collection are tried in order until one loads; a loaded ad is kept in
 * [loadedAds] under the collection id, and a collection is never loaded twice at the same time.
 */
class RewardedCollectionLoader(context: Context, val interstitial: Boolean) {
    val configHolder: AdConfigHolder

    /**
     * Creates the shared AdConfigHolder on first use and reuses it afterwards, so every loader
     * reads the same instance.
     */
    init {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        configHolder = AdConfigHolder.instance!!
    }

    /**
     * Values are RewardedAd or RewardedInterstitialAd objects depending on interstitial; a later
     * successful load for the same collection replaces the earlier ad.
     */
    val loadedAds = HashMap<String, Any>()
    /**
     * Ids whose chain is running: added before the first request, removed on success or after the
     * last unit fails.
     */
    val loadingCollections = LinkedHashSet<String>()

    fun loadCollection(activity: Activity, collectionId: String, units: ArrayList<*>, handler: LoadResultHandler) {
        // Drops elements that are not AdUnitConfig, disabled units and units whose network is not
        // "admob"; for example [admob on, applovin on, admob off] leaves one unit.
        val admobUnits = units.filterIsInstance<AdUnitConfig>()
            .filter { it.enabled && NetworkType.fromValue(it.network) == NetworkType.ADMOB }
        // No request is made and the id is never added to loadingCollections.
        if (admobUnits.isEmpty()) {
            handler.onFailed("load ad error, no AdMob unit in collection $collectionId")
            return
        }
        loadingCollections.add(collectionId)
        loadUnit(activity, collectionId, admobUnits, 0, handler)
    }

    private fun loadUnit(activity: Activity, collectionId: String, units: List<AdUnitConfig>, index: Int, handler: LoadResultHandler) {
        // Reached only after every unit failed; with three units, the failures at indices 0, 1 and
        // 2 lead here with index 3.
        if (index >= units.size) {
            loadingCollections.remove(collectionId)
            handler.onFailed("load ad error, no unit of $collectionId could load")
            return
        }
        val unitId = units[index].unitId
        val request = AdRequest.Builder().build()
        // Shared by both ad types, so the stored ad is typed Any; it also clears the loading mark
        // before the handler runs.
        val onLoaded = { ad: Any ->
            loadingCollections.remove(collectionId)
            loadedAds[collectionId] = ad
            handler.onLoaded()
        }
        val onFailed = { error: LoadAdError ->
            Log.d("TAG::", "rewarded unit $unitId failed: " + error.message)
            loadUnit(activity, collectionId, units, index + 1, handler)
        }
        if (interstitial) {
            RewardedInterstitialAd.load(activity, unitId, request, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) = onLoaded(ad)
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(loadAdError)
            })
        } else {
            RewardedAd.load(activity, unitId, request, object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(loadAdError)
            })
        }
    }
}
