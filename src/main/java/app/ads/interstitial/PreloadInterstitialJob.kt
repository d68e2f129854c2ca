/*
 * Coroutine body that can show a loading screen, waits, and then attaches an interstitial load
 * listener to the given source. The listener carries the placement key, the showAfterLoad choice,
 * the preload callback and the request string. The screen opens with request code 1001 only while
 * AdFlags.loadingShown is unset, but the wait runs regardless. With no screen requested or a delay
 * of zero or less, the listener is attached immediately.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.screen.LoadingActivity
import encoding.AdFlags
import contracts.InterstitialSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import loaders.InterstitialLoadListener
import preload.PreloadCallback

class PreloadInterstitialJob(
    val showLoadingScreen: Boolean,
    val delayMillis: Long,
    val activity: Activity,
    val loader: InterstitialSource,
    val interstitialLoader: InterstitialPreloader,
    val isSecondary: Boolean,
    val placementKey: String,
    val showAfterLoad: Boolean,
    val preloadCallback: PreloadCallback,
    val request: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoadingScreen && delayMillis > 0L) {

            if (!AdFlags.loadingShown) {
                AdFlags.loadingShown = true
                activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
            }

            delay(delayMillis)
            Log.d("NovaPreloadInterstitial", "loading screen: ")
        }

        val listener = InterstitialLoadListener(interstitialLoader, isSecondary, activity, placementKey, showAfterLoad, preloadCallback, request)

        loader.attach(activity, listener)
    }

}
