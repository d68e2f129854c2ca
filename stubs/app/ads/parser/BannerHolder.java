// Stand-in for the myTarget SDK's internal banner holder (not served): only the fields this app's code reads and
// sets.
package app.ads.parser;

import java.lang.ref.WeakReference;

public class BannerHolder {
    public Object bannerView;
    public Object banner;
    public Object renderer;
    public WeakReference<AdBannerView> viewReference;
    public Object visibilityTracker;
    public boolean isStarted;
}
