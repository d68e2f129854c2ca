// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package u5;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import t5.AdFactory;
import t5.NativeAdHolder;
import t5.SdkInitializer;

/** Base of the InMobi native renderers: keeps the configuration; a subclass loads the ad into its holder. */
public abstract class BaseNativeAd {
    protected final MediationNativeAdConfiguration adConfiguration;
    protected final MediationAdLoadCallback callback;
    protected final SdkInitializer initializer;
    protected final AdFactory adFactory;

    public BaseNativeAd(MediationNativeAdConfiguration configuration, MediationAdLoadCallback callback,
                      SdkInitializer initializer, AdFactory adFactory) {
        this.adConfiguration = configuration;
        this.callback = callback;
        this.initializer = initializer;
        this.adFactory = adFactory;
    }

    public abstract void loadAd(NativeAdHolder holder);
}
