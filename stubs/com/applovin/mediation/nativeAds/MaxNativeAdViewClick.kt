// Stand-in for the private click handler of AppLovin's MaxNativeAdView (not public API): only the members
// this app's code calls.
package com.applovin.mediation.nativeAds

object MaxNativeAdViewClick {
    /** Forwards a click on a native ad view; no AppLovin ad is ever loaded here, so nothing is forwarded. */
    @JvmStatic
    fun b(ad: MaxNativeAd, view: android.view.View) {
    }
}
