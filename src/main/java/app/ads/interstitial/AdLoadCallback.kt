package app.ads.interstitial

import android.app.Activity
import android.util.Log

/**
 * Splash ad step of the start flow, run when the splash ad has loaded (or could not load). Kind 0 is
 * the interstitial splash: it shows the splash interstitial when one is ready. Kind 1 is the app-open
 * splash: the ad shows itself when the app comes to the foreground. Either way the splash then
 * finishes through the helper's onSplashFinished.
 */
class AdLoadCallback(val helper: AdsHelper, val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        Log.d("TAG::", "splash ad step $kind")
        // Kind 1, and kind 0 with no splash ad ready, both go straight to onSplashFinished.
        if (kind == 0 && helper.hasSplashAd()) {
            // Stored as fallbackAction before the ad shows; this path does not call
            // onSplashFinished itself.
            helper.fallbackAction = helper.onSplashFinished
            helper.showSplashAd(activity)
        } else {
            helper.onSplashFinished?.run()
        }
    }
}
