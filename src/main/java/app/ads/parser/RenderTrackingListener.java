/*
 * Fires the parent's impression trackers and its own render trackers when the view reports a
 * render. It then unregisters itself, so each registration fires them once. Viewability changes
 * and the end of tracking are ignored.
 */
package app.ads.parser;

import encoding.DebugLog;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class RenderTrackingListener extends LogTag {

    public final ArrayList trackers;

    public RenderTrackingListener(BannerContext bannerContext, ArrayList impressionTrackers, ArrayList renderTrackers) {
        super(bannerContext, impressionTrackers);
        this.trackers = renderTrackers;
    }

    @Override
    public void onViewabilityChanged(boolean isVisible, float visFraction, View v) {
    }

    @Override
    public void onRenderTracked(View v) {
        Context renderContext = v.getContext();
        AdSdkInitializer.fireTrackers(renderContext, this.impressionTrackers);

        ArrayList renderTrackers = this.trackers;
        Context bannerContext = v.getContext();
        AdSdkInitializer.fireTrackers(bannerContext, renderTrackers);

        DebugLog.debug("ViewabilityTracker: RenderStatTracker", "Render tracked, kill self");
        // Unregistering after firing keeps a later render callback from firing the trackers again.
        super.unregister();
    }

    @Override
    public void onTrackingEnded() {
    }
}
