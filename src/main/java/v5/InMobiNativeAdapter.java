/*
 * Loads an InMobi native ad for a Google mobile ads mediation request. It casts the holder's ad to
 * InMobiNative, applies extras built from the context, the "c_google" tag and the mediation
 * extras, sets an empty keyword string, then loads from the bid response bytes. The constructor
 * forwards to BaseNativeAd.
 */
package v5;

import encoding.ExtrasBuilder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

import t5.AdFactory;
import t5.SdkInitializer;

import u5.BaseNativeAd;

public final class InMobiNativeAdapter extends BaseNativeAd {
    @Override // u5.BaseNativeAd
    public final void loadAd(t5.NativeAdHolder adHolder) {
        HashMap map = ExtrasBuilder.build(this.adConfiguration.getContext(), "c_google", this.adConfiguration.getMediationExtras()).parameters;
        ((InMobiNative) adHolder.ad).setExtras(map);
        InMobiNative inMobiNative = (InMobiNative) adHolder.ad;
        inMobiNative.setKeywords("");
        inMobiNative.load(this.adConfiguration.getBidResponse().getBytes());
    }

    public InMobiNativeAdapter(MediationNativeAdConfiguration configuration, MediationAdLoadCallback callback, SdkInitializer initializer, AdFactory adFactory) {
        super(configuration, callback, initializer, adFactory);
    }
}
