// Stand-in for the myTarget SDK's NativeAd (myTarget is not served): only the members this app's
// code uses. It loads no ad.
package nativead

open class NativeAd {
    /** Told when the ad should close, manually or on its own. */
    interface CloseListener {
        fun onManualCloseAd(ad: NativeAd)
        fun onAutoCloseAd(ad: NativeAd)
        fun shouldCloseAutomatically(): Boolean
    }

    /** Told whether the AdChoices icon loaded. */
    interface AdChoicesIconListener {
        fun onAdChoicesIconLoad(success: Boolean)
    }

    @JvmField var listener: NativeAdListener? = null
    @JvmField var adChoicesIconListener: AdChoicesIconListener? = null
    @JvmField var closeListener: CloseListener? = null
}
