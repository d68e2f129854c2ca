/*
 * Decides whether a placement's interstitial is shown, and shows it from the pool held by
 * InterstitialPreloader. run creates the shared AdConfigHolder on first use, then calls onFinished
 * straight away when ads are disabled, when requireLoaded is false or when the cached placement
 * has no unit key. Otherwise it may open LoadingActivity and suspend for timeoutMillis, then show
 * either the pooled ad through an AdShowCallback or the backup interstitial. The global
 * AdFlags.loadingShown flag records whether the loading screen is up, so the paths that close that
 * screen also clear the flag.
 */
package app.ads.interstitial

import adconfig.AdConfigHolder
import adconfig.PlacementConfig
import android.app.Activity
import android.content.Intent
import callback.AdLoadCallback
import com.screen.LoadingActivity
import core.AdShowCallback
import encoding.AdFlags
import kotlinx.coroutines.delay

/**
 * Shows the ad configured for a placement, optionally behind a loading screen
 * that stays up for [timeoutMillis] before the ad is requested.
 */
class ShowAdCoroutine(
    private val activity: Activity,
    private val onFinished: AdLoadCallback,
    private val cachedInfo: PlacementConfig?,
    private val requireLoaded: Boolean,
    private val showLoading: Boolean,
    private val timeoutMillis: Long,
    private val adManager: InterstitialPreloader,
    private val adLocation: String,
    private val fallbackEnabled: Boolean
) {

    suspend fun run() {
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(activity)
        }
        val adConfigHolder = AdConfigHolder.instance!!
                        if (!adConfigHolder.isEnabled()) {
            if (AdFlags.loadingShown) {
                AdFlags.loadingShown = false
                // 1001 is the request code of the loading screen
                activity.finishActivity(1001)
            }
            onFinished.run()
        } else {
            var adId = cachedInfo?.unitKey ?: ""
                                // An empty key counts as no ad, so a null cachedInfo gives "" and
                                // goes straight to onFinished.
                                val shouldShow = requireLoaded && adId.length != 0
            if (!shouldShow) {
                onFinished.run()
            } else {
                // A zero or negative timeout skips both the loading screen and the wait.
                if (showLoading && timeoutMillis > 0) {
                    // The flag stops a second run from stacking another loading screen, but the
                    // wait still happens.
                    if (!AdFlags.loadingShown) {
                        AdFlags.loadingShown = true
                        val intent = Intent(activity, LoadingActivity::class.java)
                        activity.startActivityForResult(intent, 1001)
                    }
                    delay(timeoutMillis)
                }
                val hasNative = InterstitialPreloader.isAdAvailable(activity, adLocation)
                if (hasNative) {
                    InterstitialPreloader.showNativeBackup(activity, adLocation, onFinished)
                }
                                val adsPool = adManager.adsPool
                // A key that is absent from the pool sends the request to the backup interstitial.
                if (adsPool.containsKey(adId)) {
                    val loadedInfo = adManager.adsPool[adId]
                    // A key mapped to null closes the loading screen and finishes right away.
                    if (loadedInfo == null) {
                        if (AdFlags.loadingShown) {
                            AdFlags.loadingShown = false
                            activity.finishActivity(1001)
                        }
                        onFinished.run()
                    } else {
                        // Finishing is left to this callback, and the loading screen is not closed
                        // on this path.
                        val showCallback = AdShowCallback(adManager, activity, hasNative, onFinished, adId, fallbackEnabled)
                        loadedInfo.show(activity, showCallback)
                    }
                } else {
                    adManager.showBackupInterstitial(activity, showLoading, onFinished)
                    if (AdFlags.loadingShown) {
                        AdFlags.loadingShown = false
                        activity.finishActivity(1001)
                    }
                }
            }
        }
    }
}
