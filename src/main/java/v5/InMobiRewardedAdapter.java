/*
 * Loads a rewarded ad for a Google mobile ads mediation request through an InMobiInterstitial held
 * by an InterstitialAdHolder. It applies extras built from the context, the "c_google" tag and the
 * mediation extras, sets an empty keyword string, then loads from the bid response bytes. The
 * constructor forwards to BaseRewardedAd.
 */
package v5;

import encoding.ExtrasBuilder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

import t5.AdFactory;
import t5.InterstitialAdHolder;
import t5.SdkInitializer;

import u5.BaseRewardedAd;

public final class InMobiRewardedAdapter extends BaseRewardedAd {
    @Override // u5.BaseRewardedAd
    public final void loadAd(InterstitialAdHolder adHolder) {
        HashMap map = ExtrasBuilder.build(this.adConfiguration.getContext(), "c_google", this.adConfiguration.getMediationExtras()).parameters;
        ((InMobiInterstitial) adHolder.ad).setExtras(map);
        InMobiInterstitial inMobiInterstitial = (InMobiInterstitial) adHolder.ad;
        inMobiInterstitial.setKeywords("");
        // getBytes() encodes the bid response with the platform's default charset before it is
        // passed to load.
        inMobiInterstitial.load(this.adConfiguration.getBidResponse().getBytes());
    }

    public InMobiRewardedAdapter(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback callback, SdkInitializer initializer, AdFactory adFactory) {
        super(configuration, callback, initializer, adFactory);
    }
}
