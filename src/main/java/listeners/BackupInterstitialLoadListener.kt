package listeners

import android.app.Activity
import android.util.Log
import app.ads.interstitial.InterstitialPreloader
import app.ads.loader.AdLoader2
import encoding.AdFlags
import events.AdEventCallback
import session.AdSessionContext

/**
 * The session of the backup interstitial loaded behind the loading screen: the screen closes when the
 * load ends, a loaded ad is pooled under the preloader's backup key, and [callback] hears the result.
 */
class BackupInterstitialLoadListener(
    val preloader: InterstitialPreloader,
    val isSecondary: Boolean,
    val callback: AdEventCallback,
    val activity: Activity,
) : AdSessionContext() {

    private fun closeLoading() {
        // The flag makes only the first end of a load finish the loading screen.
        if (AdFlags.loadingShown) {
            AdFlags.loadingShown = false
            // finishActivity closes only an activity started for result with this same request
            // code, 1001.
            activity.finishActivity(1001)
        }
    }

    override fun onAdLoaded(ad: AdLoader2) {
        closeLoading()
        // Replaces any ad already pooled under the backup key.
        preloader.adsPool[preloader.backupPlacement] = ad
        callback.onAdLoaded()
    }

    override fun onAdFailed(message: String) {
        Log.d("NovaPreloadInterstitial", "backup (secondary: $isSecondary) failed: $message")
        closeLoading()
        callback.onAdFailed(message)
    }
}
