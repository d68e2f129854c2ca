package contract

import com.google.android.gms.ads.AdView

/** Holder of a banner request: hears when its AdView has loaded or failed. */
interface BannerAdHolder {
    /**
     * Only success hands over the AdView; a failure passes no view at all.
     */
    fun onBannerLoaded(adView: AdView)
    fun onBannerFailed()
}
