package app.ads.interstitial

import adconfig.PlacementConfig
import android.app.Activity
import android.content.Intent
import app.ads.loader.AdLoader2
import backup.BackupShowRequest
import com.screen.LoadingActivity
import core.AdShowCallback
import encoding.AdFlags
import kotlinx.coroutines.delay
import callback.AdLoadCallback as ShowCallback

/** Puts up the loading screen (once) and keeps it [delayMs] when [withLoading]. */
private suspend fun loadingScreen(activity: Activity, withLoading: Boolean, delayMs: Long) {
    // A zero or negative delay skips both the loading screen and the wait, even when withLoading
    // is true.
    if (!withLoading || delayMs <= 0) return
    // The flag stops a second call from stacking another loading screen. The wait below still runs
    // on every call.
    if (!AdFlags.loadingShown) {
        AdFlags.loadingShown = true
        // Started for a result with code 1001, so the activity's onActivityResult sees that code
        // when the screen closes.
        activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
    }
    // Suspends here, so the ad is shown only after the loading screen has been up for delayMs.
    delay(delayMs)
}

/** Shows the pooled interstitial [ad] of [placement]; [listener] runs once it is over. */
suspend fun showPreloadedAd(
    withLoading: Boolean, delayMs: Long, activity: Activity, ad: AdLoader2, preloader: InterstitialPreloader,
    preLoadAfterShow: Boolean, placement: String, hasNative: Boolean, listener: ShowCallback, unitKey: String,
) {
    // The loading screen and its wait come first. The show starts only after this returns.
    loadingScreen(activity, withLoading, delayMs)
    ad.show(activity, AdShowCallback(preloader, activity, hasNative, listener, unitKey, preLoadAfterShow, placement))
}

/** Shows the pooled backup interstitial [ad]; the request's listener runs once it is over. */
suspend fun showBackupAd(
    withLoading: Boolean, delayMs: Long, activity: Activity, ad: AdLoader2, preloader: InterstitialPreloader,
    preLoadAfterShow: Boolean, request: BackupShowRequest,
) {
    loadingScreen(activity, withLoading, delayMs)
    // A backup show reports under the preloader's backup unit key and the fixed placement
    // "full_backup", and never with a native ad.
    val key = preloader.backupPlacement
    ad.show(activity, AdShowCallback(preloader, activity, false, request.listener, key, preLoadAfterShow, "full_backup"))
}

/** Shows whatever is loaded for [placement] without the interval rule (see [ShowAdCoroutine]). */
suspend fun showDirectAd(
    activity: Activity, listener: ShowCallback, item: PlacementConfig?, enabled: Boolean, withLoading: Boolean,
    delayMs: Long, preloader: InterstitialPreloader, placement: String, preLoadAfterShow: Boolean,
) {
    ShowAdCoroutine(activity, listener, item, enabled, withLoading, delayMs, preloader, placement, preLoadAfterShow).run()
}
