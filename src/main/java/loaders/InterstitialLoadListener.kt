package loaders

import android.app.Activity
import android.util.Log
import app.ads.interstitial.InterstitialPreloader
import app.ads.loader.AdLoader2
import encoding.AdFlags
import preload.PreloadCallback
import session.AdSessionContext

/**
 * The session of a placement's interstitial loaded behind the loading screen: the screen closes when
 * the load ends; a loaded ad is shown at once ([showAfterLoad]) or pooled under [placementKey].
 * [preloadCallback] hears the end either way.
 */
class InterstitialLoadListener(
    val preloader: InterstitialPreloader,
    val isSecondary: Boolean,
    val activity: Activity,
    val placementKey: String,
    val showAfterLoad: Boolean,
    val preloadCallback: PreloadCallback,
    val request: String,
) : AdSessionContext() {

    private fun closeLoading() {
        if (AdFlags.loadingShown) {
            AdFlags.loadingShown = false
            activity.finishActivity(1001)
        }
        // Runs on both outcomes, so the key never stays in loadingUnits once the load ends.
        preloader.loadingUnits.remove(placementKey)
    }

    override fun onAdLoaded(ad: AdLoader2) {
        closeLoading()
        // With showAfterLoad the ad is shown and never pooled.
        if (showAfterLoad) {
            ad.show(activity) {
                // lastShownAt and the callback wait for show's completion lambda, not for the
                // load.
                preloader.lastShownAt = System.currentTimeMillis()
                preloadCallback.onFinished(true)
            }
        } else {
            // Replaces any ad already pooled under placementKey.
            preloader.adsPool[placementKey] = ad
            preloadCallback.onFinished(true)
        }
    }

    override fun onAdFailed(message: String) {
        Log.d("NovaPreloadInterstitial", "$request $placementKey (secondary: $isSecondary) failed: $message")
        closeLoading()
        // false tells the caller no ad came; nothing is pooled.
        preloadCallback.onFinished(false)
    }
}
