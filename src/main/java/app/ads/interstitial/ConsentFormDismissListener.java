/*
 * Handles the dismissal of a consent form. On a form error it clears the loading flag. Otherwise
 * it applies the stored consent state through the callback, but only if the pending flag was still
 * set.
 */
package app.ads.interstitial;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

import contracts.ConsentApplier;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final FragmentActivity activity;
    public final boolean accepted;
    public final ConsentApplier callback;
    public final AtomicBoolean loading;
    public final AtomicBoolean pending;

    public ConsentFormDismissListener(AtomicBoolean loading, ConsentApplier callback, AtomicBoolean pending, ConsentUtils consentUtils, FragmentActivity activity, boolean accepted) {
        this.loading = loading;
        this.callback = callback;
        this.pending = pending;
        this.activity = activity;
        this.accepted = accepted;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AtomicBoolean loading = this.loading;
        ConsentApplier callback = this.callback;
        AtomicBoolean pending = this.pending;
        FragmentActivity activity = this.activity;
        if (formError != null) {
            loading.getAndSet(false);
        } else if (pending.getAndSet(false)) {
            ConsentUtils.applyConsentState(activity, callback, this.accepted);
        }
    }
}
