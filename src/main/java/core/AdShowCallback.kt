package core

import android.app.Activity
import app.ads.interstitial.InterstitialPreloader
import app.ads.interstitial.NetworkType
import app.ads.loader.AdLoadCallback
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import encoding.AdFlags
import org.greenrobot.eventbus.EventBus
import callback.AdLoadCallback as ShowCallback

/**
 * Hears that a pooled interstitial of [unitKey] is over: the time is kept for the interval rule, the
 * loading screen (if up) closes, the
 * pool entry is dropped (and reloaded when [preloadAfterShow]), and the flow goes on through
 * [onFinished], or, when a native ad was shown in front of it ([hasNative]), through the dismiss event
 * the native screen waits for.
 */
class AdShowCallback(
    val preloader: InterstitialPreloader,
    val activity: Activity,
    val hasNative: Boolean,
    val onFinished: ShowCallback,
    val unitKey: String,
    val preloadAfterShow: Boolean,
    val placement: String? = null,
) : AdLoadCallback {
    override fun notifyLoaded(networkType: NetworkType) {
        // Stored before anything else, so the interval rule counts from this show.
        preloader.lastShownAt = System.currentTimeMillis()
        if (AdFlags.loadingShown) {
            AdFlags.loadingShown = false
            // Closes only an activity started with request code 1001, so the loading screen must
            // be started with that code.
            activity.finishActivity(1001)
        }
        // Dropped before the optional reload, so the ad just shown is not handed out again from
        // the pool.
        preloader.adsPool.remove(unitKey)
        if (preloadAfterShow && placement != null) preloader.loadPlacement(activity, placement, null)
        // Exactly one path continues the flow; with a native ad in front, onFinished is not run
        // here.
        if (hasNative) EventBus.getDefault().post(OnInterstitialAdDismiss()) else onFinished.run()
    }
}
