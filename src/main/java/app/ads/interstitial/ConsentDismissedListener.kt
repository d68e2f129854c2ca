/*
 * Bridges the consent form's dismiss callback to two lambdas: a non-null FormError goes to the
 * error lambda, and otherwise the success lambda runs, exactly one per dismissal.
 */
package app.ads.interstitial

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissedListener(
    private val onSuccessListener: () -> Unit,
    private val onErrorListener: (FormError) -> Unit,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(e: FormError?) {
        val errorListener = this.onErrorListener
        val successListener = this.onSuccessListener
        if (e != null) {
            errorListener(e)
        } else {
            successListener()
        }
    }
}
