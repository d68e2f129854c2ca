// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package app.ads.parser;

import android.view.View;
import java.util.ArrayList;

// the viewability stat tracker base: it holds the impression trackers until it unregisters
public abstract class LogTag {
    public final BannerContext bannerContext;
    public final ArrayList impressionTrackers;
    public boolean registered = true;

    public LogTag(BannerContext bannerContext, ArrayList impressionTrackers) {
        this.bannerContext = bannerContext;
        this.impressionTrackers = impressionTrackers;
    }

    public abstract void onViewabilityChanged(boolean isVisible, float visFraction, View v);

    public abstract void onRenderTracked(View v);

    public abstract void onTrackingEnded();

    public void unregister() {
        registered = false;
    }
}
