// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package u5;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import t5.AdFactory;
import t5.InterstitialAdHolder;
import t5.SdkInitializer;

/** Base of the InMobi rewarded renderers: keeps the configuration; a subclass loads the ad into its holder. */
public abstract class BaseRewardedAd {
    protected final MediationRewardedAdConfiguration adConfiguration;
    protected final MediationAdLoadCallback callback;
    protected final SdkInitializer initializer;
    protected final AdFactory adFactory;

    public BaseRewardedAd(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback callback,
                      SdkInitializer initializer, AdFactory adFactory) {
        this.adConfiguration = configuration;
        this.callback = callback;
        this.initializer = initializer;
        this.adFactory = adFactory;
    }

    public abstract void loadAd(InterstitialAdHolder holder);
}
