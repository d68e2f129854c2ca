// Stand-in for the app's Mintegral interstitial wrapper around the Mintegral SDK (com.mbridge, not served):
// only the members this app's code calls. It loads no ad: every load reports "no fill".
package mintegral

import android.app.Activity
import app.ads.interstitial.NetworkType
import app.ads.loader.AdLoadCallback
import app.ads.loader.AdLoader2
import session.AdSessionContext

class MintegralInterstitialAd(val placementId: String, val unitId: String) : AdLoader2 {
    override fun attach(activity: Activity, context: AdSessionContext): AdLoader2 {
        context.onAdFailed("no fill")
        return this
    }

    override fun show(activity: Activity, callback: AdLoadCallback) = callback.notifyLoaded(NetworkType.MINTEGRAL)
}
