// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package t5;

import com.inmobi.ads.InMobiBanner;

public class BannerAdHolder {
    public final InMobiBanner banner;

    public BannerAdHolder(InMobiBanner banner) {
        this.banner = banner;
    }
}
