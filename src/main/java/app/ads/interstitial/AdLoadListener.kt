package app.ads.interstitial

import android.util.Log

/**
 * Hears how the load of a full-screen unit group ends. A failed load takes [unitKey] off the
 * [preloader]'s loading list; either way [listener] runs once.
 */
open class AdLoadListener(
    val unitKey: String = "",
    val preloader: InterstitialPreloader? = null,
    val listener: Runnable? = null,
) {
    /**
     * Guards the listener so it runs once, even if both outcomes, or one of them twice, are
     * reported.
     */
    private var done = false

    open fun onLoaded() = finish()

    open fun onError(message: String) {
        Log.d("AcmePreloadInterstitial", "load $unitKey: $message")
        // Only a failure removes the key; a loaded unit stays on the loading list.
        preloader?.loadingUnits?.remove(unitKey)
        finish()
    }

    private fun finish() {
        if (!done) {
            done = true
            listener?.run()
        }
    }
}
