package app.revenue

import analytics.AnalyticsLogger
import app.ads2.AppOpenManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Reports the revenue of a paid ad event to analytics. Kind 12 is an app-open ad ([ad]) of [manager].
 */
class PaidEventDispatcher(val kind: Int, val ad: Any?, val manager: AppOpenManager) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // valueMicros is in millionths of the currency, so 1500000 becomes "1.5". ad_format is
        // "open" for every kind.
        val data = hashMapOf(
            "ad_format" to "open",
            "value" to (adValue.valueMicros / 1_000_000.0).toString(),
            "currency" to adValue.currencyCode,
            "precision" to adValue.precisionType.toString(),
        )
        AnalyticsLogger.logEvent(manager.application, "ad_paid_event", data)
    }
}
