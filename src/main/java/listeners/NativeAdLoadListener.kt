package listeners

import adconfig.AdUnitConfig
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.interstitial.OpenAdLoader
import banner.BannerCallback
import contracts.AdLoadCallback

/**
 * Hears the load of one ad unit shown in [container]. A loaded ad is reported to [adLoader]; a failed or
 * blocked unit is dropped from [items] and the next enabled unit is tried through [loader].
 */
class NativeAdLoadListener(
    val adLoader: AdLoadCallback?,
    val activity: FragmentActivity,
    val items: ArrayList<AdUnitConfig>,
    val item: AdUnitConfig,
    val loader: OpenAdLoader,
    val adId: String,
    val type: String,
    val container: ViewGroup,
) : BannerCallback {

    override fun onLoaded(view: View?) {
        // The container is made visible only once an ad has loaded into it.
        container.visibility = View.VISIBLE
        adLoader?.onLoaded(view)
    }

    override fun onFailed() {
        // Removing the failed unit first keeps the next attempt from requesting it again.
        items.remove(item)
        loader.showNativeAd(activity, adId, type, items, container, adLoader)
    }

    override fun onAdBlocked() {
        // A blocked unit goes down the same path as a failed one.
        onFailed()
    }
}
