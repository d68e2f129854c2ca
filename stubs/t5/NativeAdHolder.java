// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package t5;

import com.inmobi.ads.InMobiNative;

public class NativeAdHolder {
    public final InMobiNative ad;

    public NativeAdHolder(InMobiNative ad) {
        this.ad = ad;
    }
}
