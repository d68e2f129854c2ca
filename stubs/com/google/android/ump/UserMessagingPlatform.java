// Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served): only the members this app's
// code calls. It answers that no consent is required (unless a test sets consentStatus) and never shows a form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    /** The consent status the stand-in reports: not required, unless a test sets another. */
    public static volatile int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;

    /** Consent information that reports [consentStatus] (by default: not required). */
    private static final ConsentInformation NOT_REQUIRED = new ConsentInformation() {
        @Override public int getConsentStatus() { return consentStatus; }
        @Override public boolean canRequestAds() { return consentStatus != ConsentStatus.REQUIRED; }
        @Override public boolean isConsentFormAvailable() { return false; }
        @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                       OnConsentInfoUpdateSuccessListener onSuccess,
                                                       OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
        @Override public void reset() {}
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }

    /** No consent form exists when consent is not required, so loading one fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                "No available form can be built."));
    }

    /** Consent is not required, so no form is shown and the listener hears of dismissal at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** Privacy options are not required, so no form is shown and the listener hears of dismissal at once. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
