// Stand-in for the User Messaging Platform SDK (com.google.android.ump, not served): only the members this app's
// code calls. It answers that no consent is required and never shows a form, unless a test sets another consent
// status with setConsentStatus.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    /** The consent status the stand-in reports: not required, unless a test sets another. */
    public static volatile int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;

    /**
     * For tests: the consent status to report. When consent applies to the user (REQUIRED or OBTAINED), the privacy
     * options are reported as required too.
     */
    public static void setConsentStatus(int status) {
        consentStatus = status;
    }

    /** Consent information that reports the set status (by default: not required). */
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override public int getConsentStatus() { return consentStatus; }
        @Override public boolean canRequestAds() { return consentStatus != ConsentStatus.REQUIRED; }
        @Override public boolean isConsentFormAvailable() { return false; }
        @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return consentStatus == ConsentStatus.REQUIRED || consentStatus == ConsentStatus.OBTAINED
                    ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                       OnConsentInfoUpdateSuccessListener onSuccess,
                                                       OnConsentInfoUpdateFailureListener onFailure) {
            // Reports success at once, before returning, for any request; the SDK answers later,
            // after fetching consent information.
            onSuccess.onConsentInfoUpdateSuccess();
        }
        @Override public void reset() {}
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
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
        // Dismissal is reported at once even after setConsentStatus(REQUIRED); the SDK would show
        // the form first.
        listener.onConsentFormDismissed(null);
    }

    /** No form is shown (none can be built without the SDK): the listener hears of dismissal at once. */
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
