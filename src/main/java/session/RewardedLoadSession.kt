package session

import adconfig.AdUnit
import android.app.Activity
import android.util.Log
import app.ads.interstitial.AdLoadListener
import app.ads.interstitial.AdmobRewardedInterstitialLoader
import app.ads.interstitial.AdmobRewardedLoader

/**
 * The load session of a rewarded (or rewarded interstitial) unit group [unitKey]: a loaded ad goes into
 * the loader's pool, and either way the group leaves the loader's loading list and [callback] hears it.
 */
class RewardedLoadSession(
    val callback: AdLoadListener,
    val units: ArrayList<AdUnit>,
    val unit: AdUnit,
    val loader: Any,
    val activity: Activity,
    val unitKey: String,
) : AdSessionContext() {

    /**
     * Only the two rewarded loaders have a pool; for any other loader only callback hears the
     * outcome.
     */
    private fun pool(): Pair<HashMap<String, Any>, MutableSet<String>>? = when (loader) {
        is AdmobRewardedLoader -> loader.adsPool to loader.loadingUnits
        is AdmobRewardedInterstitialLoader -> loader.adsPool to loader.loadingUnits
        else -> null
    }

    fun onLoaded(ad: Any) {
        pool()?.let { (ads, loading) ->
            loading.remove(unitKey)
            ads[unitKey] = ad
        }
        callback.onLoaded()
    }

    fun onError(message: String) {
        Log.d("TAG::", "rewarded $unitKey failed: $message")
        // On error only the loading mark is removed; the pool keeps whatever it held.
        pool()?.second?.remove(unitKey)
        callback.onError(message)
    }
}

/** The load session of [unit] of the rewarded group [unitKey] (see [RewardedLoadSession]). */
fun AdSessionContext(
    callback: AdLoadListener, units: ArrayList<AdUnit>, unit: AdUnit, loader: Any, activity: Activity, unitKey: String,
): RewardedLoadSession = RewardedLoadSession(callback, units, unit, loader, activity, unitKey)
