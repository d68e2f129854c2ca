/*
 * Loads an InMobi banner for a Google mobile ads mediation request. It builds extras from the
 * configuration's context, the tag "c_google" and the mediation extras, then sets those extras and
 * an empty keyword string on the holder's banner. Last, it starts the load from the bid response.
 * The constructor only forwards its arguments to BaseBannerAd.
 */
package v5;

import encoding.ExtrasBuilder;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

import t5.AdFactory;
import t5.BannerAdHolder;
import t5.SdkInitializer;

import u5.BaseBannerAd;

public final class InMobiBannerAdapter extends BaseBannerAd {
    @Override // u5.BaseBannerAd
    public final void loadAd(BannerAdHolder bannerHolder) {
        HashMap map = ExtrasBuilder.build(this.adConfiguration.getContext(), "c_google", this.adConfiguration.getMediationExtras()).parameters;
        InMobiBanner inMobiBanner = bannerHolder.banner;
        inMobiBanner.setExtras(map);
        inMobiBanner.setKeywords("");
        // String.getBytes() encodes with the platform's default charset, so the bid response is
        // handed over as those bytes.
        inMobiBanner.load(this.adConfiguration.getBidResponse().getBytes());
    }

    public InMobiBannerAdapter(MediationBannerAdConfiguration configuration, MediationAdLoadCallback callback, SdkInitializer initializer, AdFactory adFactory) {
        super(configuration, callback, initializer, adFactory);
    }
}
