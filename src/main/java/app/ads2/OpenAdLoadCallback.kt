/*
 * Receives the result of an AppOpenAd load started by AppOpenManager.requestAd. On success it
 * stores the ad and its load time in the manager, attaches a paid-event listener and passes the ad
 * on. On failure it wraps the SDK message in an exception for the same result callback.
 */
package app.ads2

import android.util.Log
import app.holder.SnackbarManager
import app.revenue.PaidEventDispatcher
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class OpenAdLoadCallback(
    val manager: AppOpenManager,
    val resultCallback: SnackbarManager,
    val unitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        resultCallback.onError(NullPointerException("Load ad error " + loadAdError.message))
        Log.d("TAG::", "onAdFailedToLoad: Open ads " + loadAdError.message + " ")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val manager = this.manager
        // Stored before onSuccess, so the result callback already sees the ad cached in the
        // manager.
        manager.appOpenAd = ad
        ad.setOnPaidEventListener(PaidEventDispatcher(12, ad, manager))
        manager.loadTime = Date().time
        resultCallback.onSuccess(ad)
        Log.d("TAG::", "onAdLoaded: Open ads " + unitId + " ")
    }
}
