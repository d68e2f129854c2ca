package listeners

import ads.provider.AdmobNativeAd
import analytics.AnalyticsLogger
import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import session.AdSessionContext

/**
 * AdMob callback whose role depends on [kind]:
 * 16 reports the paid event of a banner (owner the AdView, extra the context),
 * 17 that of an interstitial (owner the ad, extra the activity),
 * 18 receives a loaded native ad (owner the AdmobNativeAd, extra its AdSessionContext).
 */
class RequestCallback(val kind: Int, val owner: Any?, val extra: Any?) :
    OnPaidEventListener, NativeAd.OnNativeAdLoadedListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Without a Context in extra, the paid event is dropped, not logged.
        val context = extra as? Context ?: return
        // Any kind other than 16 is reported as interstitial.
        val format = if (kind == 16) "banner" else "interstitial"
        // valueMicros counts millionths of the currency unit: 1,250,000 is logged as "1.25".
        val data = hashMapOf(
            "ad_format" to format,
            "value" to (adValue.valueMicros / 1_000_000.0).toString(),
            "currency" to adValue.currencyCode,
            "precision" to adValue.precisionType.toString(),
        )
        AnalyticsLogger.logEvent(context, "ad_paid_event", data)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kind 18 only; owner must be an AdmobNativeAd or this cast throws.
        val admobNativeAd = owner as AdmobNativeAd
        // A previous ad of the same unit is released before it is replaced.
        admobNativeAd.nativeAd?.destroy()
        admobNativeAd.nativeAd = nativeAd
        (extra as AdSessionContext?)?.onNativeAdLoaded(admobNativeAd)
    }
}
