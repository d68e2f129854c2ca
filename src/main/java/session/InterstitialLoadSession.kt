package session

import adconfig.AdUnit
import android.app.Activity
import android.util.Log
import app.ads.interstitial.AdLoadListener
import app.ads.interstitial.DelayedLoadJob
import app.ads.interstitial.InterstitialPreloader
import app.ads.loader.AdLoader2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The load session of one interstitial unit group: a loaded ad goes into the preloader's pool under
 * [unitKey]; a failed unit is dropped and the group's next enabled unit is tried after a short delay,
 * until none is left.
 */
class InterstitialLoadSession(
    val callback: AdLoadListener,
    val activity: Activity,
    val preloader: InterstitialPreloader,
    val units: ArrayList<AdUnit>,
    val unit: AdUnit,
    val unitKey: String,
) : AdSessionContext() {

    override fun onAdLoaded(ad: AdLoader2) {
        // The unit leaves the loading set and its ad replaces any earlier pooled ad under the same
        // key.
        preloader.loadingUnits.remove(unitKey)
        preloader.adsPool[unitKey] = ad
        callback.onLoaded()
    }

    override fun onAdFailed(message: String) {
        Log.d("AcmePreloadInterstitial", "load $unitKey failed: $message")
        // Only enabled units other than the failed one count; with none left, the error goes to
        // callback.
        if (units.count { it.enabled && it != unit } > 0) {
            // The retry runs on the main thread through DelayedLoadJob with 1000 as its delay.
            GlobalScope.launch(Dispatchers.Main) {
                DelayedLoadJob(1000, units, unit, preloader, activity, unitKey, callback).invoke(this)
            }
        } else {
            callback.onError(message)
        }
    }
}

/** The load session of [unit] of the interstitial group [unitKey] (see [InterstitialLoadSession]). */
fun AdSessionContext(
    callback: AdLoadListener, activity: Activity, preloader: InterstitialPreloader,
    units: ArrayList<AdUnit>, unit: AdUnit, unitKey: String,
): AdSessionContext = InterstitialLoadSession(callback, activity, preloader, units, unit, unitKey)
