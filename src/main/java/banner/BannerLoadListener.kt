package banner

import adconfig.AdUnitConfig
import android.content.Context
import android.view.View
import app.ads.interstitial.BannerLoader
import contracts.AdLoadCallback

/**
 * Hears the load of one banner unit of a placement group. A loaded banner is cached by group and
 * reported; a failed or blocked unit is dropped and the next enabled unit of the group is tried.
 */
class BannerLoadListener : BannerCallback {
    var callback: AdLoadCallback? = null
    lateinit var loader: BannerLoader
    var placementName: String = ""
    var adUnits: ArrayList<AdUnitConfig> = ArrayList()
    var adUnit: AdUnitConfig? = null
    lateinit var context: Context
    var placementKey: String = ""

    override fun onLoaded(view: View?) {
        // The loading mark is cleared before reporting, whether or not a view came.
        loader.loadingPlacements.remove(placementName)
        if (view != null) {
            // A null view is not cached but is still reported.
            loader.viewCache[placementName] = view
        }
        callback?.onLoaded(view)
    }

    override fun onFailed() {
        // Dropping the failed unit first keeps it from being tried again in the retry.
        adUnits.remove(adUnit)
        // loadAdItem ends the group's loading and reports the failure when no enabled unit is left.
        loader.loadAdItem(context, placementKey, placementName, adUnits, callback)
    }

    override fun onAdBlocked() {
        onFailed()
    }
}
