/*
 * Shows a rewarded-type ad at its location, but only once privacy consent is given. Without
 * consent, show posts a PostedTask to the main looper instead. With consent, it builds the
 * RewardedApi lazily. It then reports a busy location or an empty cache through tasks posted on
 * the API's UI handler, or hands itself and the listener to display.
 */
package app.chartboost.ads

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.privacy.PrivacyConsent
import com.google.ads.mediation.chartboost.j_2
import com.google.ads.mediation.chartboost.k_2
import core.RewardedApi
import core.RewardedCallbackTask
import core.RewardedType
import core.TrackingEvent
import tasks.PostedTask

class ChartboostFullscreenAd(override val location: String,
                             val listener: k_2?,
                             val mediationListener: j_2?) : ShowableAd {
    /**
     * Built through ChartboostLambda case 0 on the first show that passes consent, then reused.
     */
    private val lazyManager = lazy(ChartboostLambda(this, 0))
    private val mainHandler = Handler.createAsync(Looper.getMainLooper())

    override fun show() {
        if (!PrivacyConsent.isConsentGiven()) {
            postSessionCallback(false)
            return
        }
        val api = lazyManager.value as RewardedApi
        val callback = listener
        val showing = api.isShowing(location)
        val handler = api.uiHandler
        // An ad already showing at this location takes precedence over the cache check and is also
        // tracked as FINISH_FAILURE.
        if (showing) {
            handler.post(RewardedCallbackTask(callback, this, 1))
            api.track(TrackingEvent.FINISH_FAILURE, RewardedType, location)
        } else if (!api.isCached()) {
            handler.post(RewardedCallbackTask(callback, this, 2))
        } else {
            api.display(this, callback)
        }
    }

    /**
     * Failures to post are logged rather than thrown, so show still returns normally.
     */
    fun postSessionCallback(consent: Boolean) {
        try {
            mainHandler.post(PostedTask(consent, this, 12))
        } catch (e: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback $e")
        }
    }
}
