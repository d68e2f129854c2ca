/*
 * Wraps one AdMob interstitial unit. attach starts a load unless AdUnitIdBlocker reports the unit
 * as blocked, and show displays whatever AdmobInterstitialLoadCallback has stored in
 * interstitialAd. The three mutable fields are shared with the load and full-screen callbacks:
 * those callbacks write the loaded ad, and they read the session and show callbacks kept here. So
 * a successful attach must come before show has anything to display.
 */
package ads.provider

import session.AdSessionContext
import android.app.Activity
import android.util.Log
import app.ads.interstitial.AdUnitIdBlocker
import app.ads.interstitial.NetworkType
import app.ads2.AdFullScreenCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.loader.AdLoader2
import app.ads.loader.AdLoadCallback as AdShowCallback
import com.google.android.gms.ads.AdRequest

class AdmobInterstitialAd(val adUnitId: String) : AdLoader2 {

    /**
     * Null until onAdLoaded stores an ad, and set back to null when a load fails.
     */
    var interstitialAd: InterstitialAd? = null
    var fullScreenCallback: AdShowCallback? = null
    var loadCallback: AdSessionContext? = null

    override fun show(activity: Activity, callback: AdShowCallback) {
        val interstitial = this.interstitialAd
        if (interstitial != null) {
            interstitial.show(activity)
            // AdFullScreenCallback receives this instance, so the show callback is kept here for
            // it to reach.
            this.fullScreenCallback = callback
            val interstitialAd2 = this.interstitialAd
            if (interstitialAd2 != null) {
                interstitialAd2.setFullScreenContentCallback(AdFullScreenCallback(this, activity))
            }
        } else {
            // With no loaded ad, nothing is shown and the caller is notified at once with
            // NetworkType.ADMOB.
            callback.notifyLoaded(NetworkType.ADMOB)
        }
    }

    override fun attach(activity: Activity, callback: AdSessionContext): AdLoader2 {
        val instance = AdUnitIdBlocker.instance
        val adUnitId = this.adUnitId
        // When no blocker instance exists, every unit is treated as allowed.
        if (instance == null || !instance.isBlocked(adUnitId)) {
            this.loadCallback = callback
            Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement Load ads ".plus(adUnitId))
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), AdmobInterstitialLoadCallback(this, activity))
        } else {
            Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement Unit " + adUnitId + " has blocked")
            callback.onAdFailed("Unit " + adUnitId + " has blocked")
        }
        // Returns itself on both paths, so the caller holds the same loader whether or not a
        // request was made.
        return this
    }
}
