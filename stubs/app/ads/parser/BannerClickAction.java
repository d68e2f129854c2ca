// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

import android.content.Context;

// No ad is shown here, so a click has nothing to open.
public class BannerClickAction {
    public void handleClick(InterstitialBannerData banner, String url, int source, Context context) {}

    public void handleAction(InterstitialBannerData banner, Context context) {}
}
