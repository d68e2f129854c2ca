/*
 * Bridges AdMob AdListener events to app handlers for two ad shapes, selected by kind. The banner
 * constructor uses kind 0 and stores a BannerAdHolder as owner, the unit id string as payload and
 * the AdView as target. The native constructor uses kind 1 and stores an optional Activity as
 * owner, the AdmobNativeAd as payload and the AdSessionContext as target. Every override tests
 * kind first and then casts the untyped fields to the matching types. Native events also update
 * per-unit counters in AdStatsStore and can call into AdsHelper for the activity.
 */
package ads.provider

import session.AdSessionContext
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import app.ads.interstitial.AdsHelper
import app.ads.interstitial.AdUnitIdBlocker
import app.coloring.view.TaskRunnable
import app.ads.parser.AdLoaderHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import analytics.AnalyticsLogger
import contract.BannerAdHolder
import stats.AdStatsEntry
import stats.AdStatsStore
import listeners.RequestCallback

// kind 0 listens for a banner, any other kind for a native ad.
class AdmobListenerAdapter private constructor(
    val kind: Int,
    val context: Context,
    val owner: Any?,
    val payload: Any?,
    val target: Any?,
) : AdListener() {

    constructor(
        context: Context,
        banner: BannerAdHolder,
        adUnitId: String,
        adView: AdView,
    ) : this(0, context, banner, adUnitId, adView)

    constructor(
        activity: Activity?,
        nativeAd: AdmobNativeAd,
        context: Context,
        session: AdSessionContext,
    ) : this(1, context, activity, nativeAd, session)

    /**
     * On the native path, the paid-event listener goes on the NativeAd that AdmobNativeAd already
     * holds. selectedAd is then chosen by searching CommonAdParser.all against the loaded
     * adapter's ad source id.
     */
    override fun onAdLoaded() {
        if (this.kind != 0) {
            super.onAdLoaded()
            val admobNativeAdvertisement = this.payload as AdmobNativeAd
            val nativeAd = admobNativeAdvertisement.nativeAd
            if (nativeAd != null) {
                nativeAd.setOnPaidEventListener(AdLoaderHolder(6, nativeAd, admobNativeAdvertisement, this.context))
            }
            val responseInfo = admobNativeAdvertisement.nativeAd?.responseInfo
            // A missing responseInfo or missing loaded-adapter info both end as null here; the
            // null is then replaced by an empty string.
            var adSourceId = (if (responseInfo != null) {
                responseInfo.loadedAdapterResponseInfo
            } else {
                null
            })?.adSourceId
            if (adSourceId == null) {
                adSourceId = ""
            }
            admobNativeAdvertisement.selectedAd = CommonAdParser.all.find {
                "10568273599589928883" == adSourceId || "11198165126854996598" == adSourceId
            }
            Log.d("TAG::", "AdmobNativeAdvertisement loaded: ".plus(admobNativeAdvertisement.adUnitId))
            return
        }
        super.onAdLoaded()
        // Banner path: the AdView held in target gets its paid-event listener before the holder is
        // told the banner loaded.
        val adView = this.target as AdView
        adView.setOnPaidEventListener(RequestCallback(16, adView, this.context))
        (this.owner as BannerAdHolder).onBannerLoaded(adView)
        Log.d("TAG::", "AdmobBannerAdvertisement onAdLoaded: " + this.payload as String + " " + this)
    }

    /**
     * A native click posts a TaskRunnable to the main looper two seconds later, increments the
     * unit's click count, recomputes its CTR and, when an activity was given, has AdsHelper
     * unregister the interstitial for it. A banner click only reaches the superclass.
     */
    override fun onAdClicked() {
        if (this.kind != 0) {
            val nativeAd = this.payload as AdmobNativeAd
            val context = this.context
            super.onAdClicked()
            try {
                // Any exception from creating the Handler or posting to it is printed and ignored,
                // so the click counting below still runs.
                Handler(context.mainLooper).postDelayed(TaskRunnable(nativeAd, 9), 2000L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val adStats = AdStatsStore.pool.statsStore()
            val adUnitId = nativeAd.adUnitId
            val linkedHashMap = adStats.entries
            // getOrPut creates the entry the first time a unit is seen, so the increment never
            // hits a missing key.
            val entry = linkedHashMap.getOrPut(adUnitId) { AdStatsEntry() }
            entry.clicks++
            adStats.ctr(adUnitId)
            val activity = this.owner as Activity?
            if (activity != null) {
                // AdsHelper is created lazily, using this listener's context, when no shared
                // instance exists yet.
                if (AdsHelper.instance == null) {
                    AdsHelper.instance = AdsHelper(context)
                }
                val helper = AdsHelper.instance
                helper!!.unregisterInterstitial(activity)
            }
            return
        }
        super.onAdClicked()
    }

    /**
     * Both paths notify their owner and record the error with AdUnitIdBlocker when a blocker
     * exists. The native path reports through AdSessionContext; the banner path reports through
     * BannerAdHolder and uses the unit id string held in payload.
     */
    override fun onAdFailedToLoad(e: LoadAdError) {
        if (this.kind != 0) {
            val session = this.target as AdSessionContext
            e.message
            session.onNativeAdFailed()
            val blocker = AdUnitIdBlocker.instance
            val admobNativeAdvertisement = this.payload as AdmobNativeAd
            if (blocker != null) {
                blocker.recordFailure(admobNativeAdvertisement.adUnitId, e)
            }
            Log.d("TAG::", "AdmobNativeAdvertisement fail: " + admobNativeAdvertisement.adUnitId + " - " + e.code + " - " + e.message + " ")
            return
        }
        super.onAdFailedToLoad(e)
        val banner = this.owner as BannerAdHolder
        e.message
        banner.onBannerFailed()
        val blocker = AdUnitIdBlocker.instance
        if (blocker != null) {
            blocker.recordFailure(this.payload as String, e)
        }
        Log.d("TAG::", "AdmobBannerAdvertisement onAdFailedToLoad: " + e.message)
    }

    /**
     * A native impression may trigger AdsHelper's splash interstitial for the activity, increments
     * the unit's impression count, logs the recalculated CTR and sends the analytics event
     * ad_impression_native. A banner impression only sends ad_impression_banner.
     */
    override fun onAdImpression() {
        if (this.kind != 0) {
            super.onAdImpression()
            val context = this.context

            val activity = this.owner as Activity?
            if (activity != null) {
                if (AdsHelper.instance == null) {
                    AdsHelper.instance = AdsHelper(context)
                }
                val helper = AdsHelper.instance
                helper!!.showInterstitialSplash(activity)
            }
            val pool = AdStatsStore.pool
            val adStats = pool.statsStore()
            val adUnitId = (this.payload as AdmobNativeAd).adUnitId
            val linkedHashMap = adStats.entries
            val adStatsEntry = linkedHashMap.getOrPut(adUnitId) { AdStatsEntry() }
            // For example, a unit with 3 stored impressions logs "Total impressions: 4" after this
            // step.
            adStatsEntry.impressions++
            Log.d("TAG::", "Impression incremented for unit: " + adUnitId + ". Total impressions: " + adStatsEntry.impressions)
            val ctr = pool.statsStore().ctr(adUnitId)
            Log.d("TAG::", "calculated for unit " + adUnitId + " ctr : " + ctr)
            val str2 = "ad_impression_".plus("native")
            AnalyticsLogger.logEvent(context, str2, null)
            Log.d("TAG::", "AdImpression logAdImpression: ".plus(str2))
            return
        }
        super.onAdImpression()
        val str = "ad_impression_".plus("banner")
        AnalyticsLogger.logEvent(this.context, str, null)
        Log.d("TAG::", "AdImpression logAdImpression: ".plus(str))
    }
}
