/*
 * After consent information updates, shows the privacy options form when showPrivacyOptions is
 * set, and otherwise does nothing. Before showing the form it records that a consent message was
 * shown. The form's dismissal is handled by ConsentFormDismissListener, which applies the consent
 * state to the callback.
 */
package app.ads.interstitial;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import contracts.ConsentApplier;

public final class PrivacyOptionsListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentApplier callback;
    public final FragmentActivity activity;
    public final ConsentUtils consentHelper;
    public final AtomicBoolean formShown;
    public final AtomicBoolean pending;
    public final boolean showOnSuccess;
    public final boolean showPrivacyOptions;

    public PrivacyOptionsListener(boolean showPrivacyOptions, ConsentUtils consentUtils, FragmentActivity activity, ConsentApplier callback, AtomicBoolean pending, AtomicBoolean formShown, boolean showOnSuccess) {
        this.showPrivacyOptions = showPrivacyOptions;
        this.consentHelper = consentUtils;
        this.activity = activity;
        this.callback = callback;
        this.pending = pending;
        this.formShown = formShown;
        this.showOnSuccess = showOnSuccess;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentUtils consentUtils = this.consentHelper;
        FragmentActivity activity = this.activity;
        ConsentApplier callback = this.callback;
        AtomicBoolean pending = this.pending;
        AtomicBoolean formShown = this.formShown;
        if (this.showPrivacyOptions) {
            ConsentUtils.markConsentShown(activity);
            // Argument order matters here. pending becomes the dismiss listener's loading flag,
            // which is cleared on a form error, and formShown becomes its pending flag, which
            // gates applying the consent state.
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormDismissListener(pending, callback, formShown, consentUtils, activity, this.showOnSuccess));
        }
    }
}
