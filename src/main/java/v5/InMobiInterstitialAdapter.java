/*
 * Loads an InMobi interstitial for a Google mobile ads mediation request. It casts the holder's ad
 * to InMobiInterstitial and applies extras built from the context, the "c_google" tag and the
 * mediation extras. It then sets an empty keyword string and loads from the bid response bytes,
 * while the constructor forwards everything to BaseInterstitialAd.
 */
package v5;

import encoding.ExtrasBuilder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import t5.AdFactory;
import t5.InterstitialAdHolder;
import t5.SdkInitializer;

import u5.BaseInterstitialAd;

public final class InMobiInterstitialAdapter extends BaseInterstitialAd {
    @Override // u5.BaseInterstitialAd
    public final void loadAd(InterstitialAdHolder adHolder) {
        HashMap map = ExtrasBuilder.build(this.adConfiguration.getContext(), "c_google", this.adConfiguration.getMediationExtras()).parameters;
        ((InMobiInterstitial) adHolder.ad).setExtras(map);
        InMobiInterstitial inMobiInterstitial = (InMobiInterstitial) adHolder.ad;
        inMobiInterstitial.setKeywords("");
        // The bid response string is encoded with the platform's default charset by getBytes().
        inMobiInterstitial.load(this.adConfiguration.getBidResponse().getBytes());
    }

    public InMobiInterstitialAdapter(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback callback, SdkInitializer initializer, AdFactory adFactory) {
        super(configuration, callback, initializer, adFactory);
    }
}
