/*
 * Receives the AdMob interstitial load result for its owning AdmobInterstitialAd and writes it
 * back into the owner's shared fields. On failure it clears the stored ad, passes the error
 * message to the owner's session callback, and records the error with AdUnitIdBlocker, the object
 * that attach consults through isBlocked. On success it stores the ad, attaches a paid-event
 * listener built with the activity, and reports the owner itself to the session as loaded.
 */
package ads.provider

import android.app.Activity
import android.util.Log
import app.ads.interstitial.AdUnitIdBlocker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import listeners.RequestCallback

class AdmobInterstitialLoadCallback(
    val owner: AdmobInterstitialAd,
    val activity: Activity,
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val admobInterstitialAdvertisement = this.owner
        StringBuilder().apply {
            append("AdmobInterstitialAdvertisement onAdsFailed  ")
            append(admobInterstitialAdvertisement.adUnitId)
            append(" - ")
            append(loadAdError.code)
            append(" - ")
            append(loadAdError.message)
            Log.d("AdmobInterstitial", toString())
        }
        // Clearing the ad makes a later show call take its not-loaded branch instead of displaying
        // an old ad.
        admobInterstitialAdvertisement.interstitialAd = null
        // loadCallback stays null if attach never assigned it; in that case the failure is only
        // logged and recorded.
        val loadCallback = admobInterstitialAdvertisement.loadCallback
        if (loadCallback != null) {
            val message = loadAdError.message
            loadCallback.onAdFailed(message)
        }
        val instance = AdUnitIdBlocker.instance
        if (instance != null) {
            instance.recordFailure(admobInterstitialAdvertisement.adUnitId, loadAdError)
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val admobInterstitialAdvertisement = this.owner
        Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement onAdsLoaded ".plus(admobInterstitialAdvertisement.adUnitId))
        // Stored before the session is told, so a show call made from inside onAdLoaded finds the
        // ad.
        admobInterstitialAdvertisement.interstitialAd = interstitialAd
        interstitialAd.setOnPaidEventListener(RequestCallback(17, interstitialAd, this.activity))
        val loadCallback = admobInterstitialAdvertisement.loadCallback
        if (loadCallback != null) {
            loadCallback.onAdLoaded(admobInterstitialAdvertisement)
        }
    }
}
