/*
 * Coroutine body that can show a loading screen, waits, and then attaches a backup-interstitial
 * listener to the given source. The screen opens with request code 1001 only while
 * AdFlags.loadingShown is unset, but the wait happens even when it was already shown. With no
 * screen requested or a delay of zero or less, the listener is attached at once.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.screen.LoadingActivity
import encoding.AdFlags
import contracts.InterstitialSource
import events.AdEventCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import listeners.BackupInterstitialLoadListener

class PreloadInterstitialBackupJob(
    val showLoadingScreen: Boolean,
    val delayMillis: Long,
    val activity: Activity,
    val loader: InterstitialSource,
    val interstitialLoader: InterstitialPreloader,
    val isSecondary: Boolean,
    val callback: AdEventCallback,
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

        val listener = BackupInterstitialLoadListener(interstitialLoader, isSecondary, callback, activity)

        loader.attach(activity, listener)
    }
}
