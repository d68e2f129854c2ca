/*
 * Reacts to a successful consent-information update by branching on the UMP consent status.
 * Unknown (0) and not required (1) run the loader's follow-up action. Obtained (3) reports full,
 * partial or failed consent from the stored TCF strings. Required (2) records that the message was
 * shown, logs an analytics event and loads the consent form; the loaded form's outcome reaches the
 * OpenAdLoader through ShowConsentFormAction, guarded by the shared formPending flag. Any other
 * status does nothing.
 */
package app.ads.interstitial;

import androidx.fragment.app.FragmentActivity;

import app.ads.parser.AdLoaderHolder;
import app.ads.parser.ConsentErrorHandler;
import analytics.AnalyticsLogger;
import actions.NextAction;
import app.onboarding.ActionCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final ConsentUtils consentHelper;
    public final FragmentActivity activity;
    public final AtomicBoolean formPending;
    public final AtomicBoolean formShown;
    public final OpenAdLoader consentCallbacks;
    public final boolean showPrivacyOptions;

    public ConsentInfoListener(ConsentInformation consentInformation, OpenAdLoader openAdLoader, ConsentUtils consentUtils, FragmentActivity activity, boolean showPrivacyOptions, AtomicBoolean formPending, AtomicBoolean formShown) {
        this.consentInformation = consentInformation;
        this.consentCallbacks = openAdLoader;
        this.consentHelper = consentUtils;
        this.activity = activity;
        this.showPrivacyOptions = showPrivacyOptions;
        this.formPending = formPending;
        this.formShown = formShown;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int consentStatus = this.consentInformation.getConsentStatus();
        // No consent form is needed for these statuses, so the flow moves straight on.
        if (consentStatus == 0 || consentStatus == 1) {
            ((NextAction) this.consentCallbacks.secondary).run();
            return;
        }
        OpenAdLoader openAdLoader = this.consentCallbacks;
        boolean showOptions = this.showPrivacyOptions;
        if (consentStatus != 2) {
            if (consentStatus == 3) {
                FragmentActivity activity = this.activity;
                // Same three-way decision as ConsentUtils.applyConsentState, applied to the loader
                // directly.
                if (ConsentUtils.hasRequiredConsent(activity)) {
                    openAdLoader.onConsentFinished(showOptions);
                } else if (ConsentUtils.countPurposeConsents(activity) == 0 && ConsentUtils.countVendorConsents(activity) == 0) {
                    openAdLoader.onConsentFailed();
                } else {
                    openAdLoader.onConsentPartial(ConsentUtils.countPurposeConsents(activity), ConsentUtils.countVendorConsents(activity));
                }
            }
            return;
        }
        // The flag is written before the form loads, so it stays set even if loading later fails.
        ConsentUtils.markConsentShown(this.activity);
        AnalyticsLogger.INSTANCE.logEvent((FragmentActivity) openAdLoader.primary, "cmp_message_show", null);
        FragmentActivity activity = this.activity;
        AtomicBoolean formPending = this.formPending;
        ShowConsentFormAction showConsentFormAction = new ShowConsentFormAction(formPending, this.consentHelper, activity, openAdLoader, showOptions);
        // The success wrapper and the error handler both receive this callback, which carries the
        // formShown flag and the loader.
        ActionCallback actionCallback = new ActionCallback(1, this.formShown, openAdLoader);
        UserMessagingPlatform.loadConsentForm(activity, new AdLoaderHolder(5, activity, actionCallback, showConsentFormAction), new ConsentErrorHandler(actionCallback, 11));
    }
}
