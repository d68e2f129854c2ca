/*
 * Receives full-screen ad events from the Google Mobile Ads SDK and routes them to one of three
 * owners, chosen by the constructor and recorded in flag. Flag 0 serves AppOpenManager: it toggles
 * the shared isShowingAd, and on dismissal it clears the shown ad and reloads the last unit. Flag
 * 1 serves either interstitial wrapper: it logs impressions against the activity and forwards
 * shown, dismissed and failed events to the wrapper. Flag 2 relays opened and closed events to a
 * mediation listener, naming the adapter as the source.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import app.ads.interstitial.NetworkType
import app.ads.interstitial.AdmobInterstitialAdvertisement
import analytics.AnalyticsLogger
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener

class AdFullScreenCallback : FullScreenContentCallback {
    /**
     * Any value other than 0 or 1 takes the mediation branch, which casts target and source to the
     * flag 2 types.
     */
    val flag: Int
    /**
     * Every override casts this back, so its type must match the constructor that set flag.
     */
    val target: Any?
    val source: Any?

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : super() {
        flag = 2
        source = adapter
        target = listener
    }

    constructor(ad: AdmobInterstitialAdvertisement, activity: Activity) : super() {
        flag = 1
        target = ad
        source = activity
    }

    constructor(ad: ads.provider.AdmobInterstitialAd, activity: Activity) : super() {
        flag = 1
        target = ad
        source = activity
    }

    /**
     * A null activity only skips impression logging; the manager is still required.
     */
    constructor(activity: Activity?, manager: AppOpenManager) : super() {
        flag = 0
        source = activity
        target = manager
    }

    /**
     * For flag 0, appOpenAd is cleared before loadAd so that isAdAvailable fails inside requestAd.
     * A fresh ad is then requested instead of the dismissed one being handed back.
     */
    override fun onAdDismissedFullScreenContent() {
        when (flag) {
            0 -> {
                val manager = target as AppOpenManager
                manager.appOpenAd = null
                AppOpenManager.isShowingAd = false
                val unitKey = manager.unitKey
                if (unitKey != null) {
                    manager.loadAd(null, unitKey)
                }
                manager.listener?.onAdDismissed(NetworkType.ADMOB)
                manager.onAdDismissed?.invoke()
            }
            1 -> {
                (target as? ads.provider.AdmobInterstitialAd)?.fullScreenCallback?.notifyLoaded(NetworkType.ADMOB)
                // Only AdmobInterstitialAdvertisement goes past here; for the ads.provider
                // wrapper, the notifyLoaded call above is all the handling.
                val ad = target as? AdmobInterstitialAdvertisement ?: return
                Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement onAdDismissedFullScreenContent " + ad.adUnitId)
                super.onAdDismissedFullScreenContent()
                ad.listener?.onAdDismissed(NetworkType.ADMOB)
            }
            else -> (target as MediationInterstitialListener).onAdClosed(source as AbstractAdViewAdapter)
        }
    }

    /**
     * Unlike dismissal, flag 0 here neither clears nor reloads the ad.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (flag) {
            0 -> {
                (target as AppOpenManager).listener?.onAdFailedToShow(adError.message)
                AppOpenManager.isShowingAd = false
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as? ads.provider.AdmobInterstitialAd)?.fullScreenCallback?.notifyLoaded(NetworkType.ADMOB)
                val ad = target as? AdmobInterstitialAdvertisement ?: return
                Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement onAdFailedToShowFullScreenContent " + ad.adUnitId)
                ad.listener?.onAdFailedToShow(adError.message)
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    /**
     * Event names come out as ad_impression_open for flag 0 and ad_impression_interstitial for
     * flag 1; flag 1 requires a non-null activity.
     */
    override fun onAdImpression() {
        when (flag) {
            0 -> {
                super.onAdImpression()
                val activity = source as Activity?
                if (activity != null) {
                    val eventName = "ad_impression_" + "open"
                    AnalyticsLogger.logEvent(activity, eventName)
                    Log.d("TAG::", "AdImpression logAdImpression: " + eventName)
                }
            }
            1 -> {
                super.onAdImpression()
                val activity = source as Activity
                val eventName = "ad_impression_" + "interstitial"
                AnalyticsLogger.logEvent(activity, eventName)
                Log.d("TAG::", "AdImpression logAdImpression: " + eventName)
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * Flag 0 only raises isShowingAd, which makes showAdIfAvailable skip until a dismissal or a
     * show failure lowers it.
     */
    override fun onAdShowedFullScreenContent() {
        when (flag) {
            0 -> AppOpenManager.isShowingAd = true
            1 -> {
                super.onAdShowedFullScreenContent()
                (target as? ads.provider.AdmobInterstitialAd)?.interstitialAd = null
                val ad = target as? AdmobInterstitialAdvertisement ?: return
                Log.d("AdmobInterstitial", "AdmobInterstitialAdvertisement onAdShowedFullScreenContent " + ad.adUnitId)
                ad.listener?.onAdShown(NetworkType.ADMOB)
                ad.interstitialAd = null
            }
            else -> (target as MediationInterstitialListener).onAdOpened(source as AbstractAdViewAdapter)
        }
    }
}
