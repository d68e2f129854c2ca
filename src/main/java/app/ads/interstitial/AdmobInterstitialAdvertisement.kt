package app.ads.interstitial

import android.app.Activity
import app.ads2.AdFullScreenCallback
import app.callbacks.AdResultCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * One AdMob interstitial unit. [interstitialAd] holds the loaded ad until it is shown; [listener] hears
 * when it is shown, dismissed or fails to show.
 */
class AdmobInterstitialAdvertisement(val adUnitId: String) {
    var interstitialAd: InterstitialAd? = null
    var listener: AdResultCallback? = null

    fun isLoaded(): Boolean = interstitialAd != null

    /** Shows the loaded ad; false when there is none. */
    fun show(activity: Activity, listener: AdResultCallback?): Boolean {
        val ad = interstitialAd ?: return false
        // Replaced on every show, so only the latest caller hears the events.
        this.listener = listener
        // The callback is set before show(), so no full-screen event is missed.
        ad.fullScreenContentCallback = AdFullScreenCallback(this, activity)
        ad.show(activity)
        return true
    }
}
