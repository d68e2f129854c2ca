// Stand-in for the myTarget SDK's internal banner visibility tracker (not served): only the members this app's code
// calls; it records the view it observes and sends no statistics.
package app.ads.parser;

import android.view.View;

import java.lang.ref.WeakReference;

public class AdVisibilityTracker {
    public final Object stats;
    public final Object rules;
    public final boolean trackOnce;
    private WeakReference<View> viewRef;

    public AdVisibilityTracker(Object stats, Object rules, boolean trackOnce) {
        this.stats = stats;
        this.rules = rules;
        this.trackOnce = trackOnce;
    }

    public void start(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void stop() {
        viewRef = null;
    }

    // whether enough of the banner's image is on screen to count as seen
    public boolean imageVisible;

    public void setImageVisible(boolean visible) {
        imageVisible = visible;
    }
}
