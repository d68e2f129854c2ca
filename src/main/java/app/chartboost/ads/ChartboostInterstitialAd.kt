/*
 * Shows an interstitial-type ad at its location, gated on privacy consent. Without consent, show
 * posts a PostedTask to the main looper instead. With consent, it reads the lazily built
 * InterstitialApi. It then posts a callback task when an ad is already showing there or nothing is
 * cached, and otherwise passes itself and the listener to display.
 */
package app.chartboost.ads

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.privacy.PrivacyConsent
import com.google.ads.mediation.chartboost.h_2
import com.google.ads.mediation.chartboost.j_2
import core.InterstitialApi
import core.InterstitialCallbackTask
import core.InterstitialType
import core.TrackingEvent
import lambdas.ValueLambda
import tasks.PostedTask

class ChartboostInterstitialAd(
    override val location: String,
    val listener: h_2?,
    val mediationListener: j_2?
) : ShowableAd {
    /**
     * Evaluated once, on the first show that passes consent, and reused on later shows.
     */
    private val lazyManager =
        lazy(ValueLambda(this, 29))
    private val mainHandler = Handler.createAsync(Looper.getMainLooper())
    override fun show() {
        if (!PrivacyConsent.isConsentGiven()) {
            postSessionCallback(false)
            return
        }
        val api = lazyManager.value as InterstitialApi
        val callback = listener
        val showing = api.isShowing(location)
        val handler = api.uiHandler
        if (showing) {
            handler.post(InterstitialCallbackTask(callback, this, 1))
            // Tracking happens after the callback task is posted, and only in the already-showing
            // case.
            api.track(TrackingEvent.FINISH_FAILURE, InterstitialType, location)
        } else if (!api.isCached()) {
            handler.post(InterstitialCallbackTask(callback, this, 2))
        } else {
            api.display(this, callback)
        }
    }
    /**
     * Exceptions from posting are caught and logged, so a show without consent never throws from
     * here.
     */
    fun postSessionCallback(consent: Boolean) {
        try {
            mainHandler.post(PostedTask(consent, this, 11))
        } catch (e: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback $e")
        }
    }
}
