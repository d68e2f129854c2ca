/*
 * Loads one rewarded interstitial ad for a unit key through the Google Mobile Ads SDK. It picks
 * the first enabled AdUnit and builds an AdmobRewardedInterstitialAd only for the ADMOB network.
 * It records the key in loadingUnits and wraps the caller's listener in an AdSessionContext that
 * receives the outcome. A blocked unit id ends the attempt through that context; otherwise the SDK
 * load result goes to an AdmobRewardedInterstitialCallback.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import session.AdSessionContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import adconfig.AdConfigHolder
import adconfig.AdUnit
import encoding.AdSettings
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import admob.AdmobRewardedInterstitialAd
import admob.AdmobRewardedInterstitialCallback

class AdmobRewardedInterstitialLoader(context: Context) {

    val configStore = AdConfigHolder.getInstance(context)
    val adsPool = HashMap<String, Any>()
    val loadingUnits = LinkedHashSet<String>()

    /**
     * Only the first enabled entry is tried. For example, units [disabled, enabled ADMOB, enabled
     * other] loads the second entry, and the full list still travels inside the session context.
     */
    fun loadRewardedInterstitial(activity: Activity, unitKey: String, units: ArrayList<AdUnit>, callback: AdLoadListener) {
        val configEntry = units.firstOrNull { it.enabled }

        if (configEntry == null) {
            callback.onError("Ad was not configured")
            return
        }
        val networkKey = configEntry.networkKey
        val network = AdNetwork.fromKey(networkKey)

        val admob = if (network == AdNetwork.ADMOB) {
            val unitId = configEntry.adUnitId
            // AdSettings.testConfig must be set before this call, or the !! throws; when its flag
            // is on, a fixed unit id literal replaces the configured one.
            val configStore = AdSettings.testConfig!!
            AdmobRewardedInterstitialAd(
                if (configStore.isEnabled) "ca-app-pub-3940256099942544/5354046379"
                else unitId
            )
        } else null

        if (admob == null) {
            callback.onError("Ad was not configured")
            return
        }

        // loadingUnits is a set, so adding an existing key changes nothing; the check mainly
        // limits the log line to the first add.
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitKey to loading queue")
        }
        val response = AdSessionContext(callback, units, configEntry, this, activity, unitKey)
        val commonAdParser = AdUnitIdBlocker.instance
        val adUnitId = admob.adUnitId
        // A null AdUnitIdBlocker instance counts as not blocked.
        val blocked = commonAdParser?.isBlocked(adUnitId)
        if (blocked == true) {
            Log.d("TAG::", "AdmobRewardInterstitialAds ad blocked: $adUnitId")
            val blockError = "Unit $adUnitId has blocked"
            // The block error goes through the session context rather than straight to callback.
            response.onError(blockError)
            return
        }

        Log.d("TAG::", "AdmobRewardInterstitialAds load: $adUnitId")
        RewardedInterstitialAd.load(
            activity,
            adUnitId,
            AdRequest.Builder().build(),
            AdmobRewardedInterstitialCallback(admob, response, activity)
        )
    }
}
