package app.ads.parser

import android.app.Activity
import android.content.Context
import android.util.Log
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import java.math.BigDecimal
import java.util.Currency

/**
 * One listener for several roles; kind picks the role and how [first], [second] and [third] are
 * read.
 *
 * - 0: the load listener of an ad request (first the loader, second the request, third the
 *   context); it keeps nothing beyond these.
 * - 5: consent form loaded (first the activity, second the error callback, third the action that
 *   applies the consent state): the form is shown, and its dismissal either reports the error or
 *   applies the consent state.
 * - 6: paid event of a native ad (first the ad, second its wrapper, third the context): the
 *   revenue is logged as a purchase, like the other ad formats.
 */
class AdLoaderHolder(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnPaidEventListener {

    /**
     * The casts below hold only for kind 5. A holder of another kind fails here with
     * ClassCastException.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        val activity = first as Activity
        @Suppress("UNCHECKED_CAST")
        val onError = second as (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val applyConsent = third as () -> Any?
        form.show(activity) { formError ->
            // A dismissal with an error goes to the error callback; a clean one applies consent.
            if (formError != null) {
                onError(formError)
            } else {
                applyConsent()
            }
        }
    }

    /**
     * Kind 6 only. third must be a Context or null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        // A null context drops the event without logging it. A non-Context value throws
        // ClassCastException.
        val context = third as Context? ?: return
        // Ad values are reported in micros of the currency unit.
        val valueAmount = adValue.valueMicros.toDouble() / 1_000_000
        // Throws IllegalArgumentException for a code that is not a supported ISO 4217 currency.
        val currency = Currency.getInstance(adValue.currencyCode)
        // Building the BigDecimal from the string keeps the decimal as printed, e.g. "1.5".
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal(valueAmount.toString()), currency)
        // Logs the same amount and currency code that were sent as the purchase.
        Log.d("FacebookRevenue", "Revenue - Facebook - $valueAmount ${currency.currencyCode}")
    }
}
