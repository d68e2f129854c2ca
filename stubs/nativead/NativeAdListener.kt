// Stand-in for the myTarget SDK's native ad listener (myTarget is not served): only the callbacks
// this app's code implements.
package nativead

import adload.LoadingError
import banners.PromoBanner

interface NativeAdListener {
    fun onLoad(ad: PromoBanner, error: NativeAd)
    fun onNoAd(error: LoadingError)
    fun onClick()
    fun onShow()
    fun onVideoComplete()
    fun onVideoPause()
    fun onVideoPlay()
}
