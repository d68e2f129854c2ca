/*
 * Loads one rewarded ad for a unit key by the same selection path as the rewarded interstitial
 * loader: the first enabled AdUnit, the ADMOB network only, and a fixed unit id literal when test
 * settings are on. The AdSessionContext is stored on the RewardedAdHolder, and both the
 * blocked-unit error and the SDK load result reach it through that holder.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import session.AdSessionContext
import com.google.android.gms.ads.rewarded.RewardedAd
import adconfig.AdConfigHolder
import adconfig.AdUnit
import encoding.AdSettings
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import app.holder.RewardedAdHolder
import com.google.android.gms.ads.AdRequest
import admob.AdmobRewardedCallback

class AdmobRewardedLoader(context: Context) {

    val configStore = AdConfigHolder.getInstance(context)
    val adsPool = HashMap<String, Any>()
    val loadingUnits = LinkedHashSet<String>()

    fun loadRewarded(activity: Activity, unitKey: String, units: ArrayList<AdUnit>, callback: AdLoadListener) {
        val configEntry = units.firstOrNull { it.enabled }

        if (configEntry == null) {
            callback.onError("Ad was not configured")
            return
        }
        val networkKey = configEntry.networkKey
        val network = AdNetwork.fromKey(networkKey)

        // Any network other than ADMOB leaves rw null, and the call ends with the not-configured
        // error.
        val rw = if (network == AdNetwork.ADMOB) {
            val unitId = configEntry.adUnitId
            // The !! throws if testConfig is unset; when its flag is on, the fixed literal
            // replaces configEntry.adUnitId.
            val configStore = AdSettings.testConfig!!
            RewardedAdHolder(
                if (configStore.isEnabled) "ca-app-pub-3940256099942544/5224354917"
                else unitId
            )
        } else null

         if (rw == null) {
             callback.onError("Ad was not configured")
             return
         }
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitKey to loading queue")
        }
        val options = AdSessionContext(callback, units, configEntry, this, activity, unitKey)
        // The session context must be on the holder before the block check and the load, because
        // the blocked branch calls rw.callback and AdmobRewardedCallback receives only the holder
        // and the activity.
        rw.callback = options
        val commonAdParser = AdUnitIdBlocker.instance
        val unitId2 = rw.unitId
        // A null AdUnitIdBlocker instance counts as not blocked, and loading goes ahead.
        val blocked = commonAdParser?.isBlocked(unitId2)
        if (blocked == true) {
            Log.d("TAG::", "AdmobRewardAdvertisement ad blocked: $unitId2")
            val blockError = "Unit $unitId2 has blocked"
            rw.callback?.onError(blockError)
            return
        }
        Log.d("TAG::", "AdmobRewardAdvertisement load: $unitId2")
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity,
            unitId2,
            adRequest,
            AdmobRewardedCallback(rw, activity)
        )
    }

}
