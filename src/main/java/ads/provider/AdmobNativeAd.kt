/*
 * Loads one AdMob native ad unit and binds the result into the app's NativeAdView. load first
 * checks AdUnitIdBlocker, then builds an AdLoader whose native-ad callback and
 * AdmobListenerAdapter both receive this object and the session; that is how loaded state such as
 * selectedAd is written back and success or failure reported. bind, and showIn through it, read
 * nativeAd later and leave the view untouched while it is null. load returns this instance whether
 * or not a request was made.
 */
package ads.provider

import session.AdSessionContext
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.veltelix.ads.NativeAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.ads.interstitial.AdUnitIdBlocker
import contract.NativeAdBinder
import contracts.LoadedNativeAd
import listeners.RequestCallback

class AdmobNativeAd(val adUnitId: String) : NativeAdBinder, LoadedNativeAd {

    /**
     * Holds the view most recently passed to bind while an ad was present.
     */
    var adView: NativeAdView? = null
    /**
     * This class only reads it; bind does nothing while it is null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Assigned by AdmobListenerAdapter when the load completes, using the ad source id of the
     * response.
     */
    var selectedAd: CommonAdParser? = null

    override fun bind(view: NativeAdView) {
        val binder = this
        try {
            if (nativeAd != null) {
                adView = view
                view.setupMetaAd(view, binder)
                view.showBlurredImage(binder)
                // The SDK's NativeAdView inside the app view is looked up so that the asset views
                // can be registered on it.
                val nativeAdView: com.google.android.gms.ads.nativead.NativeAdView = view.findViewById(2131362791)
                nativeAdView.setMediaView(view.mediaView)
                nativeAdView.headlineView = view.headlineView
                nativeAdView.bodyView = view.mediaView
                nativeAdView.callToActionView = view.countdownView
                nativeAdView.iconView = view.iconView
                nativeAdView.priceView = view.advertiserView
                nativeAdView.starRatingView = view.ratingBar
                nativeAdView.storeView = view.bodyView
                nativeAdView.advertiserView = view.bodyView
                val ad = binder.nativeAd
                if (ad != null) {
                    val tvAdTitle = view.headlineView
                    tvAdTitle?.text = ad.headline

                    val mediaContent = ad.mediaContent
                    if (mediaContent != null) {
                        view.mediaView?.setMediaContent(mediaContent)
                    }

                    // Each optional asset toggles its own view. A missing body, call to action,
                    // price or rating makes the view INVISIBLE, which keeps its layout space; a
                    // missing icon uses GONE instead.
                    if (ad.body == null) {
                        view.ctaView?.visibility = View.INVISIBLE
                    } else {
                        view.ctaView?.visibility = View.VISIBLE
                        view.ctaView?.text = ad.body
                    }

                    if (ad.callToAction == null) {
                        view.countdownView?.visibility = View.INVISIBLE
                    } else {
                        view.countdownView?.visibility = View.VISIBLE
                        view.countdownView?.text = ad.callToAction
                    }

                    if (ad.icon == null) {
                        view.iconView?.visibility = View.GONE
                    } else {
                        view.iconView?.setImageDrawable(ad.icon?.drawable)
                        view.iconView?.visibility = View.VISIBLE
                    }

                    if (ad.price == null) {
                        view.advertiserView?.visibility = View.INVISIBLE
                    } else {
                        view.advertiserView?.visibility = View.VISIBLE
                        view.advertiserView?.text = ad.price
                    }

                    // Store text takes priority over advertiser text; the view is hidden only when
                    // both are null.
                    if (ad.store != null) {
                        view.bodyView?.visibility = View.VISIBLE
                        view.bodyView?.text = ad.store
                    } else if (ad.advertiser != null) {
                        view.bodyView?.text = ad.advertiser
                        view.bodyView?.visibility = View.VISIBLE
                    } else {
                        view.bodyView?.visibility = View.INVISIBLE
                    }

                    if (ad.starRating == null) {
                        view.ratingBar?.visibility = View.INVISIBLE
                    } else {
                        // The SDK reports the rating as a Double, converted here to the Float that
                        // RatingBar takes.
                        view.ratingBar?.rating = ad.starRating!!.toFloat()
                        view.ratingBar?.visibility = View.VISIBLE
                    }

                    // setNativeAd comes last, after every asset view has been registered and
                    // filled.
                    nativeAdView.setNativeAd(ad)
                }
            }
        } catch (e: Exception) {
            // An exception while binding is printed and swallowed, which can leave the view partly
            // filled.
            e.printStackTrace()
        }
    }

    /** A preloaded ad is shown by binding it into the view. */
    override fun showIn(view: NativeAdView) {
        bind(view)
    }

    override fun load(context: Context, callback: AdSessionContext): NativeAdBinder {
        val instance = AdUnitIdBlocker.instance
        val adUnitId = this.adUnitId
        if (instance == null || !instance.isBlocked(adUnitId)) {
            Log.d("TAG::", "AdmobNativeAdvertisement load: ".plus(adUnitId))
            // A context that is not an Activity yields null here, and that null turns off the
            // adapter's AdsHelper calls on click and impression.
            val activity = context as? Activity
            AdLoader.Builder(context, adUnitId)
                .forNativeAd(RequestCallback(18, this, callback))
                .withAdListener(AdmobListenerAdapter(activity, this, context, callback))
                .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(1).build())
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            // A blocked unit fails straight away without sending any request.
            callback.onNativeAdFailed()
            Log.d("TAG::", "AdmobNativeAdvertisement Unit $adUnitId has blocked")
        }
        return this
    }
}
