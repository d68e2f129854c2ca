package utils

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.interstitial.AdsHelper
import com.veltelix.ads.NativeAdView

/**
 * Shows the native ad of a placement in an ad view, through the shared AdsHelper. Loads are
 * posted on [handler] by the ad loader, so clearing the handler cancels a pending one.
 */
object NativeAdHelper {

    /**
     * [layoutRes] is the native ad layout the page asks for; null leaves the ad view's own layout.
     */
    @JvmStatic
    fun showNativeAd(
        activity: FragmentActivity,
        fragment: Fragment,
        handler: Handler,
        adView: NativeAdView,
        placement: String,
        layoutRes: Int?,
    ) {
        if (AdsHelper.instance == null) {
            AdsHelper.instance = AdsHelper(activity)
        }
        layoutRes?.let { adView.setAdmobTemplateType(it) }
        adView.visibility = View.VISIBLE
        AdsHelper.instance!!.loadNativeAdWithHandler(fragment, handler, placement, adView)
    }
}
