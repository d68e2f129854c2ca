/*
 * A no-argument action that applies the stored consent state to an OpenAdLoader and then returns
 * Unit. ConsentInfoListener hands it over as the success path when it loads the consent form.
 */
package app.ads.interstitial;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowConsentFormAction implements Function0 {
    public final FragmentActivity activity;
    public final OpenAdLoader callbacks;
    public final AtomicBoolean pending;
    public final boolean showOptions;

    public ShowConsentFormAction(AtomicBoolean pending, ConsentUtils consentUtils, FragmentActivity activity, OpenAdLoader openAdLoader, boolean showOptions) {
        this.pending = pending;
        this.activity = activity;
        this.callbacks = openAdLoader;
        this.showOptions = showOptions;
    }

    @Override
    public final Object invoke() {
        AtomicBoolean pending = this.pending;
        FragmentActivity activity = this.activity;
        OpenAdLoader openAdLoader = this.callbacks;
        // The flag is cleared as it is read, so only the first caller holding this flag applies
        // the consent state, whether that is this action or another.
        if (pending.getAndSet(false)) {
            ConsentUtils.applyConsentState(activity, openAdLoader, this.showOptions);
        }
        return Unit.INSTANCE;
    }
}
