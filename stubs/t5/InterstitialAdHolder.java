// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package t5;

import com.inmobi.ads.InMobiInterstitial;

public class InterstitialAdHolder {
    public final InMobiInterstitial ad;

    public InterstitialAdHolder(InMobiInterstitial ad) {
        this.ad = ad;
    }
}
