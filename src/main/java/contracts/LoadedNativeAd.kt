package contracts

import com.veltelix.ads.NativeAdView

/** A preloaded native ad that can be shown once in a NativeAdView. */
interface LoadedNativeAd {
    /**
     * The ad can be shown only once; another view needs another loaded ad.
     */
    fun showIn(view: NativeAdView)
}
